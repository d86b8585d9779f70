/*
 * Adds no members to e_2; its implicit no-argument constructor calls e_2's.
 */
package app.sync;

import markup.ast.e_2;

public final class DefaultSettings extends e_2 {
}
