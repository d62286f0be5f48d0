package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The cards not seen yet in the current hand: the 40-card pack, or 24 with the clean deck (no 4,
 * 5, 6 or 7).
 */
public final class Deck {
	private static Random random = new Random();
	private List<Card> unseen = new ArrayList<Card>();

	public Deck(boolean clean) {
		for(int rank = (clean)?Card.RANKS.indexOf('Q'):0; rank < Card.RANKS.length(); ++rank) {
			for(int suit = 0; suit < Card.SUITS.length(); ++suit) {
				unseen.add(new Card(Card.RANKS.charAt(rank), suit));
			}
		}
	}

	/** Records a card as seen: it leaves the unseen pack. */
	public final void add(Card card) {
		for(int i = 0; i < unseen.size(); ++i) {
			if(unseen.get(i).toString().equals(card.toString())) {
				unseen.remove(i);
				return;
			}
		}
	}

	/** Takes a random card that has not been seen. */
	public final Card draw() {
		return unseen.remove(random.nextInt(unseen.size()));
	}
}
