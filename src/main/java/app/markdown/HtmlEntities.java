/*
 * Loads a table of named character references from a UTF-8 classpath properties resource once, at
 * class initialization, and resolves entity strings against it. decode takes a whole reference
 * such as "&amp;" or "&#x41;". Numeric forms are parsed as decimal or hex code points, and named
 * forms are looked up in the shared static map. Anything else comes back unchanged.
 */
package app.markdown;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Utility class for handling HTML entities. */
public abstract class HtmlEntities {
    /**
     * Maps an entity name, without the leading "&" and trailing ";", to its replacement text. It
     * is filled in the static block before decode can run.
     */
    public static final HashMap entities;

    static {
        entities = new HashMap();

        InputStream resourceAsStream =
                HtmlEntities.class.getResourceAsStream(
                        "/org/commonmark/internal/util/entities.properties");

        final Charset charset = StandardCharsets.UTF_8;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resourceAsStream, charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped. Each other line is split at its first "=", so a value
                // may itself contain "=". For example "amp=&" stores key "amp" with value "&".
                if (line.length() == 0) continue;
                int equals = line.indexOf("=");
                String key = line.substring(0, equals);
                String value = line.substring(equals + 1);
                entities.put(key, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }

        // This is added after the resource is read, so it replaces any "NewLine" entry the file
        // held.
        entities.put("NewLine", "\n");
    }

    public static String decode(String s) {
        // Only a string that both starts with "&" and ends with ";" is decoded.
        if (s.startsWith("&") && s.endsWith(";")) {
            String name = s.substring(1, s.length() - 1);
            if (name.startsWith("#")) {
                name = name.substring(1);
                // hex or number?
                int base;
                // Example: "&#x41;" parses as hex 0x41 = 65 and "&#65;" as decimal 65. Both give
                // "A".
                if (name.startsWith("x") || name.startsWith("X")) {
                    name = name.substring(1);
                    base = 16;
                } else {
                    base = 10;
                }
                try {
                    int codePoint = Integer.parseInt(name, base);
                    if (codePoint == 0) {
                        // 0 would be an invalid character
                        return "\uFFFD";
                    }
                    // toChars yields two chars for code points above U+FFFF, so "&#128512;"
                    // becomes a surrogate pair.
                    return new String(Character.toChars(codePoint));
                } catch (IllegalArgumentException e) {
                    // NumberFormatException from parseInt and the exception from toChars are both
                    // IllegalArgumentException. So "&#xZZ;", "&#;" and out-of-range code points
                    // all map to U+FFFD.
                    return "\uFFFD";
                }
            } else {
                String value;
                // An unknown name falls through to return s unchanged.
                if ((value = (String) entities.get(name)) != null) return value;
            }
        }
        return s;
    }
}
