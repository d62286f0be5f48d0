/*
 * A card-playing strategy that answers two questions for the table: which hand slot to play
 * (choosePlay) and whether to raise or accept a raise (shouldBid), each chosen by the round number
 * in GameState. The choices rest on Card.strength measured against the vira, helped by
 * null-tolerant scans over the hand and the current round's row of played cards. A single static
 * Random, shared by every instance, decides many of these moves. Some play choices return -1, or
 * an index shifted by riskBonus, rather than a plain hand slot.
 */
package unnamed;

import java.util.Random;

/* Plays simple heuristic strategy */
public final class TrucoPlayer implements Player {
	/**
	 * Static, so every TrucoPlayer draws from one shared sequence.
	 */
	private static Random random = new Random();
	/**
	 * Added to the chosen index in chooseBluffCard on about half of its low-card plays; when it is
	 * 0 the bluff branch returns -1 instead of 0.
	 */
	private static int riskBonus = 10;
	/**
	 * A strength at or above this in the other hand slot triggers the -1 or 0 return in
	 * chooseBluffCard.
	 */
	private int riskLimit = 12;

	public final String getName() {
		return "Tobias";
	}

	/**
	 * Skips nulls and returns the first index of the strongest card, since ties use a strict
	 * comparison: strengths [null, 5, 9, 9] give 2. Returns cards.length when every slot is null.
	 */
	private static int maxIndex(Card[] cards, char vira) {
		int i;

		for(i = 0; i < cards.length && cards[i] == null; ++i);

		if(i == cards.length) {
			// no card to chose from
			return i;
		}

		int maxIndex = i++;

		for(; i < cards.length; ++i) {
			if(cards[i] != null) {
				if(cards[i].strength(vira) > cards[maxIndex].strength(vira)) {
					maxIndex = i;
				}
			}
		}

		return maxIndex;
	}

	/**
	 * Same scan as maxIndex but for the weakest card, keeping the earliest index on ties; an
	 * all-null array also gives cards.length.
	 */
	private static int minIndex(Card[] cards, char vira) {
		int i;

		for(i = 0; i < cards.length && cards[i] == null; ++i);

		int minIndex = i++;

		for(; i < cards.length; ++i) {
			if(cards[i] != null) {
				if(cards[i].strength(vira) < cards[minIndex].strength(vira)) {
					minIndex = i;
				}
			}
		}

		return minIndex;
	}

	/**
	 * Finds the weakest card that still beats threshold: hand strengths [3, 8, 6] with threshold 5
	 * start at index 1, then 6 < 8 moves it to 2. Returns cards.length if no card beats threshold.
	 */
	private static int nextAbove(Card[] cards, int threshold, char vira) {
		int i;

		for(i = 0; i < cards.length; ++i) {
			if(cards[i] != null && cards[i].strength(vira) > threshold) {
				break;
			}
		}

		int nextIndex = i++;

		for(; i < cards.length; ++i) {
			if(cards[i] != null) {
				if(cards[i].strength(vira) < cards[nextIndex].strength(vira) &&
					cards[i].strength(vira) > threshold) {
					nextIndex = i;
				}
			}
		}

		return nextIndex;
	}

	/**
	 * Says whether to contest the trick. It gives false when the partner has not played this
	 * round, or when the partner's card leads the table and either has strength above 7 or we play
	 * fourth. Seats are 1-based, so seat 1 is row index 0 and its partner is index 2.
	 */
	private boolean canPlayCard(GameState gameState) {
		int round = gameState.round - 1;
		int seat = gameState.seat - 1;
		int partner = (seat + 2)%4;

		if(gameState.playedCards[round][partner] == null) {
			return false;
		}

		int partnerIndex;
		
		if((partnerIndex = TrucoPlayer.maxIndex(gameState.playedCards[round], gameState.vira)) == partner) {
			if(gameState.playedCards[round][partnerIndex].strength(gameState.vira) > 7 ||
				TrucoPlayer.turnsUntil(gameState, gameState.seat) == 4) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Gives our 1-based position in the trick, walking from startSeat and wrapping 4 back to 1:
	 * startSeat 3 and seat 2 visit 3, 4, 1, 2 and return 4. Returns 1 if seat is never reached.
	 */
	private static int turnsUntil(GameState gameState, int seat) {
		int cur = gameState.startSeat;

		for(int turn = 1; turn <= 4; ++turn) {
			if(cur == seat) {
				return turn;
			}

			cur = (cur%4) + 1;
		}

		return 1;
	}

	/**
	 * When contesting, it plays the best card if the table is empty. If our best beats the table's
	 * best, it plays that best card when third, otherwise the cheapest winning card. Every other
	 * case plays the weakest card.
	 */
	private int chooseSafeCard(GameState gameState) {
		if(canPlayCard(gameState)) {
			int turn = TrucoPlayer.turnsUntil(gameState, gameState.seat);
			int round = gameState.round - 1;
			int maxIndex = TrucoPlayer.maxIndex(gameState.hand,
				gameState.vira);
			int maxInTableIndex = TrucoPlayer.maxIndex(
				gameState.playedCards[round], gameState.vira);

			if(maxInTableIndex == 4 || gameState.playedCards[round][maxInTableIndex] == null) {
				// just play max card if no card on the table
				return maxIndex;
			}
			else if(gameState.playedCards[round][maxInTableIndex].strength(gameState.vira) <
				gameState.hand[maxIndex].strength(gameState.vira)) {

				// play max card when playing third
				if(turn == 3) {
					return maxIndex;
				}

				// play min card above the one on table (maybe if we're lucky )
				return TrucoPlayer.nextAbove(gameState.hand,
					gameState.playedCards[round][maxInTableIndex].strength(gameState.vira),
					gameState.vira);
			}
		}

		return TrucoPlayer.minIndex(gameState.hand, gameState.vira);
	}

	/**
	 * Follows chooseSafeCard but may return -1 (about 40% of the time when third with a nonzero
	 * trucoStake), and, under a stake, 0 or -1 when the other slot holds a strong card.
	 */
	private int chooseBluffCard(GameState gameState) {
		// chance of truco when we win with round with third move
		if(turnsUntil(gameState, gameState.seat) == 3 && gameState.trucoStake != 0 &&
			Math.abs(random.nextInt())%100 < 40) {
			return -1;
		}

		if(canPlayCard(gameState)) {
			int turn = TrucoPlayer.turnsUntil(gameState, gameState.seat);
			int round = gameState.round - 1;
			int maxIndex = TrucoPlayer.maxIndex(gameState.hand, gameState.vira);
			int maxInTableIndex = TrucoPlayer.maxIndex(gameState.playedCards[round], gameState.vira);

			if(maxInTableIndex == 4 || gameState.playedCards[round][maxInTableIndex] == null) {
				// just play max card if no card on the table
				return maxIndex;
			}
			else if(gameState.playedCards[round][maxInTableIndex].strength(gameState.vira) < 
				gameState.hand[maxIndex].strength(gameState.vira)) {

				// play max card when playing third
				if(turn == 3) {
					// Returns -1 whenever our best card is above 10, otherwise with about 40%
					// chance.
					if(turnsUntil(gameState, gameState.seat) == 3 && gameState.trucoStake != 0 && 
						(Math.abs(random.nextInt())%100 < 40 || gameState.hand[maxIndex].strength(gameState.vira) > 10)) {

						// retruco chance and fazer abandono chance
						return -1;
					}

					return maxIndex;
				}

				// play min card above the one on table (maybe if we're lucky )
				int minIndexAbove = TrucoPlayer.nextAbove(gameState.hand,
					gameState.playedCards[round][maxInTableIndex].strength(gameState.vira),
					gameState.vira);

				if(gameState.trucoStake != 0) {
					// Picks another slot among the first two: 0 maps to 1, 1 to 0, and 2 to 1.
					int nextCardInHand = gameState.hand[(minIndexAbove + 1)%2].strength(gameState.vira);

					if(nextCardInHand >= riskLimit) {
						if(riskBonus == 0)
							return -1; // chance to do abandono
						else
							return 0; // chance to truco
					}
				}

				return minIndexAbove;
			}
		}

		// play min card
		return TrucoPlayer.minIndex(gameState.hand, gameState.vira) +
			((random.nextInt() < 0)?riskBonus:0);
	}

	/**
	 * Always slot 0, used from round 3 on.
	 */
	private static int defaultAction() {
		return 0;
	}

	public final int choosePlay(GameState gameState) {
		switch(gameState.round) {
			case 1:
				return chooseSafeCard(gameState);
			case 2:
				return chooseBluffCard(gameState);
			case 3:
			default:
				return defaultAction();
		}
	}

	/**
	 * Index 0 to 2 reads a hand card; any higher index reads the card we already played this
	 * round. Strength is shifted down by one and clamped to 0..13 before the lookup, so strength
	 * 11 gives entry 10, which is 80, and any strength up to 8 gives 0.
	 */
	private static int getOdds(GameState gameState, int index) {
		Card card;
		
		if(index < gameState.hand.length) {
			card = gameState.hand[index];
		}
		else {
			card = gameState.playedCards[gameState.round-1][gameState.seat-1];
		}

		GameBase.log("obtendo chances de " + card + ((index<gameState.hand.length)?" em maos":" na mesa"));
		
		int strength = card.strength(gameState.vira);

		if(strength <= 0) {
			strength = 0;
		}
		else {
			--strength;
		}

		if(strength >= 14) {
			strength = 13;
		}

		int[] table = new int[]{
				  0,   0,   0,  0,  0,  0,  0,   0,  10,   40,  60,  80, 100, 120
		};
		return table[strength];
	}

	/**
	 * Averages the three hand odds and calls when a 0..99 roll is at most that plus 25: odds 80,
	 * 40 and 0 average 40, so rolls 0..65 say yes.
	 */
	private boolean wantsTruco(GameState gameState) {
		// calculate chance of getting hands with big cards
		int totalOdds = getOdds(gameState, 0) + getOdds(gameState, 1) + getOdds(gameState, 2);
		// average over the three cards in hand
		int odds = totalOdds/3;

		if(Math.abs(random.nextInt())%100 <= odds + 25) {
			// callTruco chance
			return true;
		}

		return false;
	}

	/**
	 * After the raiser, an odd position always accepts; an even one may refuse when our best card
	 * loses to the best in row 1, then rolls against the first two cards' average odds minus 10.
	 * At or before the raiser it rolls against half the first card's odds, plus 20 in odd
	 * positions and minus 20 in even ones.
	 */
	private boolean wantsRetruco(GameState gameState) {
		int startPlayer = turnsUntil(gameState, gameState.raiseSeat);
		int totalOdds;
		int odds;

		GameBase.log("Analizando, truco2 -> 1");

		if(turnsUntil(gameState, gameState.seat) > startPlayer) {
			GameBase.log("Analizando, truco2 -> 2");
			if(turnsUntil(gameState, gameState.seat)%2 == 1) {
				GameBase.log("Analizando, truco2 -> 3");
				return true;
			}

			GameBase.log("Analizando, truco2 -> 4");
			if(startPlayer != 1 && canPlayCard(gameState)) {
				// chance de fazer abandono, porem analizando a primeira carta.

				GameBase.log("Analizando, truco2 -> 5");

				int firstMaxIndex = maxIndex(gameState.hand, gameState.vira);
				int teamcardMaxIndex =  maxIndex(gameState.playedCards[1], gameState.vira);

				GameBase.log("Analizando, truco2 -> 6");

				if(gameState.hand[firstMaxIndex].strength(gameState.vira) <  gameState.playedCards[1][teamcardMaxIndex].strength(gameState.vira)) {
					return false;
				}
			}

			// pior caso, apenas decide aqui, as chances.
			GameBase.log("Analizando, truco2 -> 7");
			totalOdds = getOdds(gameState, 0) + getOdds(gameState, 1);
			odds = totalOdds/2 - 10;

			GameBase.log("Analizando, truco2 -> 8");
			if(Math.abs(random.nextInt())%100 <= odds + 25) {
				// callTruco chance
				return true;
			}
		}
		else {
			GameBase.log("Analizando, truco2 -> 9");
			odds = getOdds(gameState, 0)/2;
			GameBase.log("Analizando, truco2 -> 10");
			
			if(turnsUntil(gameState, gameState.seat)%2 == 1) {
				odds += 20;
			}
			else {
				odds -= 20;
			}

			if(Math.abs(random.nextInt())%100 <= odds + 25) {
				// callTruco chance
				return true;
			}
		}

		return false;
	}

	/**
	 * The limit is 10 shifted by -2..2, most often 10 since three of nine offsets are 0. Same
	 * parity of raisePosition and our 0-based seat means partners. It returns true only when the
	 * strength it picks, our first card or the partner's row-2 card, exceeds the limit.
	 */
	private boolean wantsRaiseRound3(GameState gameState) {
		int startPlayer = turnsUntil(gameState, gameState.raiseSeat);
		int ourPlayer = turnsUntil(gameState, gameState.seat);
		int[] perturbation = new int[] {-2, -1, -1, 0, 0, 0, 1, 1, 2};
		// The limit falls between 8 and 12.
		int limit = 10 + perturbation[Math.abs(random.nextInt())%perturbation.length];
		int strength;

		GameBase.log("Analizando, truco3 -> 1");

		if(startPlayer != 1) {
			GameBase.log("Analizando, truco3 -> 2");
			int raisePosition = maxIndex(gameState.playedCards[1], gameState.vira);

			if(ourPlayer > startPlayer) {
				GameBase.log("Analizando, truco3 -> 3");
				if(raisePosition%2 != (gameState.seat - 1)%2) {
					GameBase.log("Analizando, truco3 -> 4");
					strength = gameState.hand[0].strength(gameState.vira);
					if(gameState.playedCards[2][raisePosition].strength(gameState.vira) > strength) {
						// the player can cut with a better card
						return false;
					}

					GameBase.log("Analizando, truco3 -> 5");
					// we can cut with better or equal card
				}
				else {
					GameBase.log("Analizando, truco3 -> 6");
					// take the stronger of our card and the partner's card
					strength = (gameState.hand[0].strength(gameState.vira) > gameState.playedCards[2][raisePosition].strength(gameState.vira))?
						gameState.hand[0].strength(gameState.vira):gameState.playedCards[2][raisePosition].strength(gameState.vira);
				}

				GameBase.log("Analizando, truco3 -> 7");
			}
			else {
				if(raisePosition%2 != (gameState.seat - 1)%2) {
					GameBase.log("Analizando, truco3 -> 9");
					// we're enemies
					return false;
				}

				GameBase.log("Analizando, truco3 -> 8");
				strength = gameState.playedCards[2][raisePosition].strength(gameState.vira);
			}

			GameBase.log("Analizando, truco3 -> 10");
			if(strength > limit) {
				return true;
			}
		}
		else {
			GameBase.log("Analizando, truco3 -> 11");
			// we cut with a high card
			strength = gameState.hand[0].strength(gameState.vira);

			if(strength > limit) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Rounds outside 1 to 3 never bid.
	 */
	public final boolean shouldBid(GameState gameState) {
		switch(gameState.round) {
			case 1:
				return wantsTruco(gameState);
			case 2:
				return wantsRetruco(gameState);
			case 3:
				return wantsRaiseRound3(gameState);
		}

		return false;
	}

	/**
	 * The hand argument is ignored; the decision reads only gameState.
	 */
	public final boolean isFavourable(Card[] hand, GameState gameState) {
		return shouldBid(gameState);
	}
}
