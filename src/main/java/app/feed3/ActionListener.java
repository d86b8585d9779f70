/*
 * Callback contract that is handed a FeedSurveyViewModel when an action happens on it.
 */
package app.feed3;

public interface ActionListener {
    void onAction(FeedSurveyViewModel viewModel);
}
