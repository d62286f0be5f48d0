package unnamed;

import java.util.Arrays;

/**
 * The local seat, played by a Player. ClientHandler tells it what happens at the table; play()
 * runs on its own thread and makes the seat's moves in its turn.
 */
public final class Table extends Seat {
	private final Player player;
	private final GameBase game;
	/** The cards still held. */
	public Card[] hand = new Card[0];
	/** Each finished trick's result this hand, 0 before it. */
	private int[] results = new int[3];
	private int hands;
	/** The seat that opened the current trick, and the seat that asked the last raise. */
	private int opener, raiser;
	/** The hand's value, and the team (seat % 2) that raised it last, -1 for none. */
	private int value, raisedBy;
	/** live: the hand is being played; waiting: for the answer to a raise or to the hand of eleven. */
	private boolean live, waiting, eleven, over;
	/** The card sent and not yet played back by the server. */
	private Card pending;

	public Table(int turnSeat, Player player, GameBase game) {
		super(turnSeat);
		this.player = player;
		this.game = game;
	}

	/** Starts the game, then plays in the seat's turn after each message, until the game ends. */
	public final void play() {
		synchronized(game) {
			game.onStart(turnSeat);
			try {
				while(!over) {
					if(isTurn()) {
						move();
					}
					game.wait();
				}
			}
			catch(InterruptedException e) {
				GameBase.log("Interrupted");
			}
		}
	}

	private boolean isTurn() {
		if(!live || waiting || pending != null) {
			return false;
		}

		Card[] row = game.playedCards[game.trick - 1];
		int down = 0;

		for(Card card : row) {
			if(card != null) {
				++down;
			}
		}

		return row[turnSeat - 1] == null && down == (turnSeat - opener + 4)%4;
	}

	private void move() {
		int stake = raiseValue();
		int choice = player.choosePlay(state(stake));

		if(choice == -1) {
			if(stake != 0) {
				waiting = true;
				game.onTurn(this);
				return;
			}
			choice = strongest();
		}

		Card card = hand[choice%10];
		if(choice >= 10) {
			card.setFlipped(true);
		}
		pending = card;
		game.onCardPlayed(this, card);
	}

	/** The value the local team may raise to: 0 in a hand of eleven, at 12, or after its own raise. */
	private int raiseValue() {
		if(eleven || value == 12 || raisedBy == turnSeat%2) {
			return 0;
		}

		return (value == 1)?3:value + 3;
	}

	private int strongest() {
		int best = 0;

		for(int i = 1; i < hand.length; ++i) {
			if(hand[i].strength(game.vira) > hand[best].strength(game.vira)) {
				best = i;
			}
		}

		return best;
	}

	private GameState state(int stake) {
		GameState state = new GameState();
		state.hand = hand;
		state.seat = turnSeat;
		state.round = state.trick = game.trick;
		state.playedCards = state.table = state.board = game.playedCards;
		state.vira = state.trump = game.vira;
		state.startSeat = state.leadSeat = state.dealer = opener;
		state.raiseSeat = state.dealerSeat = state.leader = raiser;
		state.trucoStake = state.stake = stake;
		state.points = state.teamScores = game.scores;
		state.tricksWon = results;
		state.isCleanDeck = game.isCleanDeck();
		return state;
	}

	/**
	 * A hand ends after two tricks to one team, a won trick and a tie in either order, or the
	 * third trick. Results: 1 and 2 the teams, 3 a tie.
	 */
	static boolean isHandOver(int[] results, int trick) {
		if(trick != 2) {
			return trick == 3;
		}

		if(results[0] == results[1]) {
			return results[0] != 3;
		}

		return results[0] == 3 || results[1] == 3;
	}

	/** A new hand: the deal passes to the next seat, and the seat after the dealer opens. */
	public final void startGame() {
		int dealer = (game.dealer - 1 + hands++)%4 + 1;
		opener = dealer%4 + 1;
		results = new int[3];
		value = 1;
		raisedBy = -1;
		pending = null;
		eleven = (game.scores[0] == 11) != (game.scores[1] == 11);
		waiting = eleven;
		live = true;
		GameBase.log("Hand " + hands + ", dealt by seat " + dealer + ": seat " + turnSeat + " holds " +
			Arrays.toString(hand) + ((game.vira == Card.NO_VIRA)?"":", vira rank " + game.vira));
	}

	public final void cardPlayed(Seat seat, Card card) {
		if(seat == this) {
			Card[] rest = new Card[hand.length - 1];
			for(int i = 0, j = 0; i < hand.length; ++i) {
				if(hand[i] != card) {
					rest[j++] = hand[i];
				}
			}
			hand = rest;
			pending = null;
		}
		GameBase.log("Seat " + seat.turnSeat + " plays " + ((card.flipped)?"a card face down":card.toString()));
	}

	public final void trickWon(int trick, int result, Seat seat) {
		results[trick - 1] = result;
		opener = seat.turnSeat;
		GameBase.log("Trick " + trick + ": " + ((result == 3)?"tie":"team " + result) + ", seat " + opener + " leads");
		if(isHandOver(results, trick)) {
			live = false;
			GameBase.log("Hand over");
		}
	}

	public final void setScores(int[] scores, int[] unused) {
		GameBase.log("Score: " + scores[0] + " x " + scores[1]);
	}

	public final void setTrucoLevel(Seat seat, int points) {
		raiser = seat.turnSeat;
		waiting = true;
		GameBase.log("Seat " + raiser + " asks for " + points);
		if(raiser%2 != turnSeat%2) {
			game.onRaiseDecision(this, player.shouldBid(state(points)));
		}
	}

	public final void setVote(Seat seat, boolean accept) {
		GameBase.log("Seat " + seat.turnSeat + ((accept)?" accepts":" refuses"));
	}

	public final void trucoAccepted(Seat seat, int points) {
		value = points;
		raisedBy = (seat.turnSeat + 1)%2;
		waiting = false;
		GameBase.log("Raise accepted: the hand is worth " + points);
	}

	public final void trucoRefused(Seat seat) {
		waiting = false;
		live = false;
		GameBase.log("Seat " + seat.turnSeat + " refuses the raise: hand over");
	}

	public final void raiseAnswered(Seat seat, boolean accepted) {
		if(accepted) {
			waiting = false;
		}
		GameBase.log("Seat " + seat.turnSeat + ((accepted)?" plays":" refuses") + " the hand of eleven");
	}

	public final void announceResult(int team, int[] unused) {
		over = true;
		GameBase.log("Game over: team " + team + " wins");
	}

	/** The hand of eleven: answers whether to play it, seeing the partner's cards. */
	public final void setHand(Card[] partnerCards) {
		GameBase.log("Hand of eleven: the partner holds " + Arrays.toString(partnerCards));
		game.onRaiseAnswer(this, player.isFavourable(partnerCards, state(0)));
	}
}
