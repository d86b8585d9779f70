/*
 * Its a method appends a new dp.a_2 to the List held in builderData.a.
 */
package richtext;

import d4.v_2;
import java.util.List;

public final class ListCollector implements ip.b_2, xo.a_2 {
    @Override
    public final void a(v_2 builderData) {
        dp.a_2 listItem = new dp.a_2();
        ((List) builderData.a).add(listItem);
    }
}
