package app.ui.content

class AlwaysTrueLambda(arity: Int) : dl.m_2(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A non-n3_2 argument throws ClassCastException. Any other argument yields true.
        o as n3_2
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = AlwaysTrueLambda(1)
    }
}
