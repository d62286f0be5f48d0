package unnamed;

/**
 * What the local seat knows when it decides. Each strategy reads its own names, so the names on
 * one line hold one value and are always set together.
 */
public final class GameState {
	/** The cards still held, no nulls. */
	public Card[] hand;
	/** The local seat, 1..4. */
	public int seat;
	/** The current trick, 1..3. */
	public int round, trick;
	/** The cards down this hand, [trick-1][seat-1]. */
	public Card[][] playedCards, table, board;
	/** The vira's rank, Card.NO_VIRA when none is dealt. */
	public char vira, trump;
	/** The seat that opened the current trick. */
	public int startSeat, leadSeat, dealer;
	/** The seat that asked the raise being answered. */
	public int raiseSeat, dealerSeat, leader;
	/** Answering: the value asked. Choosing a play: the value the local team may raise to, or 0. */
	public int trucoStake, stake;
	/** The scores, index 0 for seats 1 and 3. */
	public int[] points, teamScores;
	/** Each finished trick's result (1, 2, or 3 for a tie), 0 before it. */
	public int[] tricksWon;
	/** Played with the clean deck. */
	public boolean isCleanDeck;
}
