/*
 * Single-method callback interface that is handed one CardSection through onCardSectionSelected.
 */
package app.feed3;

import ai.zalvilix.wire.models.responses.CardSection;

public interface CardSectionListener {
	void onCardSectionSelected(CardSection section);
}
