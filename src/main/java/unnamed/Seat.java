package unnamed;

/**
 * A seat at the table, 1..4. The local seat is a Table; the other three are plain seats.
 */
public class Seat {
	public final int turnSeat;

	public Seat(int turnSeat) {
		this.turnSeat = turnSeat;
	}
}
