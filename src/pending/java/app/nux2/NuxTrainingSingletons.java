package app.nux2;

public abstract class NuxTrainingSingletons {
    /**
     * Created once when the class loads and shared from then on.
     */
    public static final o5.a_2 composable = t1.f_2.i1(NuxLoginOptionsContent.welcomeContent, false, -1192965796);
}
