package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A card, written as its rank then its suit ("3c" is the 3 of clubs). Ranks run from the weakest,
 * 4, to the strongest, 3; the suits are ordered d, s, h, c, the order in which manilhas rank.
 */
public final class Card {
	/** Ranks from the weakest to the strongest. */
	public static final String RANKS = "4567QJKA23";
	/** Suits in the order of their index, 0..3. */
	public static final String SUITS = "dshc";
	/** The vira's rank when no vira is dealt, and the manilhas are fixed. */
	public static final char NO_VIRA = 0;
	/** The fixed manilhas, weakest first. */
	private static final List<String> FIXED = Arrays.asList("7d", "As", "7h", "4c");
	/** The ranks of the pack in play, weakest first: from the Q with the clean deck (no 4, 5, 6, 7). */
	static String pack = RANKS;

	private final char rank;
	private final int suit;
	public boolean flipped;

	public Card(String text) {
		this(text.charAt(0), SUITS.indexOf(text.charAt(1)));
	}

	public Card(char rank, int suit) {
		this.rank = rank;
		this.suit = suit;
	}

	/**
	 * 0 face down; a manilha 11 + suit (11..14); any other card its place in the rank order,
	 * 1..10. The manilha is the rank after the vira's, 3 wrapping to the weakest rank of the pack
	 * in play: 4, or Q with the clean deck. With no vira they are fixed: 4c 14, 7h 13, As 12, 7d 11.
	 */
	public final int strength(char vira) {
		if(flipped) {
			return 0;
		}

		if(vira == NO_VIRA) {
			int fixed = FIXED.indexOf(toString());
			if(fixed >= 0) {
				return 11 + fixed;
			}
		}
		else if(pack.charAt((pack.indexOf(vira) + 1)%pack.length()) == rank) {
			return 11 + suit;
		}

		return RANKS.indexOf(rank) + 1;
	}

	public final int getStrength(char vira) {
		return strength(vira);
	}

	public final void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	public final String toString() {
		return String.valueOf(rank) + SUITS.charAt(suit);
	}
}
