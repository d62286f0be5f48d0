package unnamed;

/**
 * A strategy that plays the local seat.
 */
public interface Player {
	String getName();

	/** A hand index, index + 10 to play that card face down, or -1 to ask for a raise. */
	int choosePlay(GameState gameState);

	/** Whether to accept the raise asked by gameState.raiseSeat. */
	boolean shouldBid(GameState gameState);

	/** Whether to play the hand of eleven, seeing the partner's cards. */
	boolean isFavourable(Card[] partnerCards, GameState gameState);
}
