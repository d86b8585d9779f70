package app.state;

import app.enums.TextStyle2;
import app.enums.ToastType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier of id-to-constant maps: kind 0 uses TextStyle2, kind 1 uses ToastType; any other
 * value has no enum here.
 */
public final class IdIndexedEnums extends Lambda implements Function0 {
   public static final IdIndexedEnums FIRST_KIND = new IdIndexedEnums(0);
   public static final IdIndexedEnums SECOND_KIND = new IdIndexedEnums(1);
   public static final IdIndexedEnums THIRD_KIND = new IdIndexedEnums(2);
   public final int kind;

   public IdIndexedEnums(int kind) {
      super(0);
      this.kind = kind;
   }

   // Builds a map from each constant's id to the constant, keeping declaration order.
   public final Map buildIdMap() {
      Map result;
      int capacity;
      switch(this.kind) {
      case 0:
         TextStyle2[] styles = TextStyle2.values();
         capacity = kotlin.collections.MapsKt.mapCapacity(styles.length);
         // Capacity never drops below 16, the HashMap default.
         if (capacity < 16) {
            capacity = 16;
         }

         result = new LinkedHashMap(capacity);

         for(int index = 0; index < styles.length; ++index) {
            TextStyle2 style = styles[index];
            // Keys are boxed as Long, so lookups must pass a Long, because an Integer key never
            // matches. A repeated id keeps its first slot but holds the later constant.
            result.put((long)style.getValue(), style);
         }

         return result;
      case 1:
         ToastType[] toastTypes = ToastType.values();
         capacity = kotlin.collections.MapsKt.mapCapacity(toastTypes.length);
         if (capacity < 16) {
            capacity = 16;
         }

         result = new LinkedHashMap(capacity);

         for(int index = 0; index < toastTypes.length; ++index) {
            ToastType toastType = toastTypes[index];
            result.put((long)toastType.getValue(), toastType);
         }

         return result;
      default:
         // The third enum (EntityKind) is not among the sources and no caller reads this kind.
         throw new IllegalArgumentException("No enum for kind " + this.kind);
      }
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // Each branch calls buildIdMap, which picks the enum by kind itself; a fresh map is built
         // on every call.
         return this.buildIdMap();
      case 1:
         return this.buildIdMap();
      default:
         return this.buildIdMap();
      }
   }
}
