package unnamed;

/**
 * The game as the local seat sees it: the four seats, the cards down in the current hand and the
 * scores. The subclass carries the local seat's moves to the other players.
 */
public abstract class GameBase implements Runnable {
	private Seat[] seats = new Seat[4];
	/** The current trick, 1..3. */
	protected int trick;
	/** The cards down this hand, [trick-1][seat-1]. */
	protected Card[][] playedCards = new Card[3][4];
	/** The scores, index 0 for seats 1 and 3. */
	protected int[] scores = new int[2];
	/** The vira's rank. */
	protected char vira = Card.NO_VIRA;
	/** The seat that deals the first hand of the game. */
	protected int dealer;

	public static void log(String line) {
		System.out.println(line);
	}

	public void onStart(int dealer) {
		scores[0] = 0;
		scores[1] = 0;
		this.dealer = dealer;
	}

	public final Seat seatAt(int number) {
		return seats[number - 1];
	}

	public final void placeSeat(Seat seat) {
		seats[seat.turnSeat - 1] = seat;
	}

	/** Keeps the vira's rank (null: no vira), and the pack in which its next rank is found. */
	public final void setUpCard(Card card) {
		vira = (card == null)?Card.NO_VIRA:card.toString().charAt(0);
		Card.pack = Card.RANKS.substring((isCleanDeck())?Card.RANKS.indexOf('Q'):0);
	}

	public abstract void onCardPlayed(Seat player, Card card);

	public abstract void onTurn(Seat player);

	public abstract void onRaiseDecision(Seat player, boolean accept);

	public abstract void onRaiseAnswer(Seat player, boolean accepted);

	public abstract boolean isCleanDeck();

	public abstract void onStateChange(GameState gameState, Seat trucoCaller);
}
