package app.nux2;

public abstract class NuxTopicsSingletons {
    /**
     * Created once at class load; every user of composable shares this instance.
     */
    public static final o5.a_2 composable = t1.f_2.i1(WelcomeContent.RETRY_BUTTON, false, 956522522);
}
