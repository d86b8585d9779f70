/*
 * Single-method callback interface handed one TopicTrainerSection through onTopicTrainerSelected.
 */
package app.feed3;

import ai.zalvilix.wire.models.responses.TopicTrainerSection;

public interface TopicTrainerListener {
	void onTopicTrainerSelected(TopicTrainerSection section);
}
