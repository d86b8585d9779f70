/*
 * Runs one of several unrelated actions chosen by kind, and casts three untyped slots to whatever
 * that kind needs, so a wrong pairing throws ClassCastException. Through invoke, kinds 0 to 2 go
 * to dispatchUpdate and return Unit, and kind 3 computes a scaled size. Kind 4 finds a generic
 * supertype through Java reflection, kind 5 passes a byte stream to sm.d_2.a, and any other kind
 * returns resolveCertificates.
 */
package app.core2

import app.reading.ui.LambdaBase
import app.ui2.getPoolingContainerListener
import types.AbstractKotlinType
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class SwitchLambda(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val kind: Int
) : LambdaBase(0), () -> Any? {

  /**
   * Kind 6 uses first.b when it is present. It falls back to the input list when b is absent or j0
   * returns null, then casts each item to X509Certificate. Other kinds require b, so the !! throws
   * if it is missing, and they return j0's result uncast.
   */
  fun resolveCertificates(): List<*> {
    val first = first
    val second = second
    val third = third
    if (kind == 6) {
      first as eo.h_2
      second as List<Certificate>
      third as String
      val v = first.b
      val x = if (v != null) {
        v.j0(
          third,
          second
        ) ?: second
      } else {
        second
      }
      return x.map { it as X509Certificate }
    }
    val v = first as eo.h_2
    second as eo.r_2
    third as eo.a_2
    val cleaner = v.b!!
    val certificates = second.a()
    val cleaned = cleaner.j0(third.i.d, certificates)
    return cleaned
  }

  fun dispatchUpdate() {
    val first = first
    val second = second
    val third = third
    when (kind) {
      0 -> {
        first as a_2
        second as i0.i_2
        third as n2_2
        first.removeOnAttachStateChangeListener(second)
        first.getPoolingContainerListener().listeners.remove(third)
        return
      }
      1 -> {
        val collectedFrames = first as List<k6.j0_2>
        val state = second as k7.x_2
        val measurer = third as k7.r_2
        for (index in collectedFrames.indices) {
          // Only frames whose parent data is k7.n_2 get a new k7.g_2 built from v.a. That object
          // goes to w, and then each function in its b is applied to state.
          val parentData = collectedFrames[index].h()
          val constraintData: k7.n_2? = parentData as? k7.n_2
          if (constraintData != null) {
            val copyWithMutableDataFrame = k7.g_2(constraintData.v.a)
            constraintData.w(copyWithMutableDataFrame)
            val i: Iterator<Function1<k7.x_2, Unit>> = copyWithMutableDataFrame.b.iterator()
            while (i.hasNext()) {
              i.next().invoke(state)
            }
          }
          measurer.A.add(constraintData)
        }
        return
      }
      else -> {
        first as rd.a_2
        third as h5.k1_2
        // Ordinals 0 and 2 put a copy of the entry under the key, 1 and 3 remove the key.
        val keepEntry = when (first.b.ordinal) {
          0 -> true
          1 -> false
          2 -> true
          3 -> false
          else -> throw pk.i_2(0)
        }

        // Both paths store a new map rather than changing the old one. For example, ordinal 1 with
        // key k on {k=x, m=y} leaves {m=y}, and ordinal 0 maps k to a copy of first's a, b and c
        // with null as the fourth argument.
        if (!keepEntry) {
          val keyValue = (third.value as Map<Any?, Any?>).toMutableMap()
          keyValue.remove(second)
          third.value = keyValue.toMap()
        } else {
          val map = third.value as Map<Any?, Any?>
          val movableContentNodeReference = rd.a_2(first.a, first.b, first.c, null)
          third.value = map + (second to movableContentNodeReference)
        }
        return
      }
    }
  }

  override fun invoke(): Any? {
    val first = first
    val second = second
    val third = third
    val kind = kind
    return when (kind) {
      0, 1, 2 -> {
        dispatchUpdate()
        Unit
      }

      3 -> {
        val painter = ((first as hc.p_2).M.value as hc.i_2).a()
        val constructor = painter?.let { w5.f_2(it.h()) }
        val companion = s5.n_2.c
        if (constructor != null) {
          val packed = constructor.a
          // Goes to d_2.o below when there is no size, when the size equals the constant w5.f_2.d,
          // or when either dimension is infinite.
          if (packed != w5.f_2.d &&
            w5.f_2.d(packed) != Float.POSITIVE_INFINITY &&
            w5.f_2.b(packed) != Float.POSITIVE_INFINITY
          ) {
            val width = w5.f_2.d(packed)
            val height = w5.f_2.b(packed)
            val scope = second as androidx.compose.foundation.layout.c_2
            // Shrinks only when wider than the bound from scope.b. Width 200 against a bound of
            // 100 gives f = 0.5, halving both sides before density.o0; narrower sizes keep f = 1.
            val f = if (width > g7.a_2.i(scope.b)) {
              g7.a_2.i(scope.b) / width
            } else {
              1.0f
            }
            val density = third as g7.b_2
            return androidx.compose.foundation.layout.d_2.p(companion, density.o0(width * f), density.o0(height * f))
          }
        }
        androidx.compose.foundation.layout.d_2.o(companion, ti.p_2.a)
      }

      4 -> {
        val supertype: AbstractKotlinType = first as AbstractKotlinType
        val owner = second as nl.y_2
        val container = third as nl.b0_2

        val classifier = supertype.constructor.s()
        if (classifier !is tl.g_2) {
          throw nl.v1_2("Supertype not a class: $classifier")
        }

        val superClass = nl.e2_2.j(classifier)
        if (superClass == null) {
          throw nl.v1_2("Unsupported superclass of $owner: $classifier")
        }

        if (container.w.superclass == superClass) {
          container.w.genericSuperclass
        } else {
          // getInterfaces and getGenericInterfaces list interfaces in the same declaration order,
          // so the index found in one picks the matching entry in the other.
          val interfaces = container.w.interfaces

          val index = interfaces.indexOf(superClass)
          if (index >= 0) {
            container.w.genericInterfaces[index]
          } else {
            throw nl.v1_2("No superclass of $owner in Java reflection for $classifier")
          }
        }
      }

      5 -> {
        (first as sm.d_2).a(
          second as ByteArrayInputStream,
          ((third as gn.o_2).b.v as en.m_2).p
        )
      }

      6 -> {
        resolveCertificates()
      }

      else -> {
        resolveCertificates()
      }
    }
  }
}
