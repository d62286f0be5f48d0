/*
 * Picks a computer player's moves in a card game with four table slots and up to three tricks,
 * turning the hand's strength order, the cards on the table and the score into a move code or a
 * bid answer. Each public call first runs rankCards, which fills the shared rankedIndices array
 * with hand indices from strongest to weakest card. Every helper that picks a card reads that
 * array, so it must be refreshed before them. Seat arithmetic, the current winning slot of the
 * trick row and four strength bands drive the branches. Many branches are gated by rollPercent, so
 * the same state can give different answers from call to call.
 */
package unnamed;

import java.util.Random;

public final class PlayerAi implements Player
{
	/**
	 * One generator shared by every instance; each rollPercent call advances it, so adding or
	 * reordering random checks changes the draws that later checks see.
	 */
	private static Random rng = new Random();

	/**
	 * The bands run 0 to 3 in order of strength, which lets callers compare levels with >= and <=.
	 */
	private static int levelLow      = 0;
	private static int levelMedium   = 1;
	private static int levelHigh     = 2;
	private static int levelCritical = 3;

	/**
	 * Rewritten by rankCards at the start of each public call; if a helper runs without a fresh
	 * rankCards, it uses the previous hand's order.
	 */
	public int[] rankedIndices = new int[3];

	public final String getName()
	{
		return "Sellani";
	}

	/**
	 * A percentChance of 100 or more always returns true, since the remainder is always below 100.
	 */
	private static boolean rollPercent(int percentChance)
	{
		// True for about percentChance of every 100 draws.
		if (Math.abs(rng.nextInt()) % 100 < percentChance)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Exchange sort: each position i ends up holding the strongest of the remaining cards.
	 * Example: strengths [5, 12, 8] give [1, 0, 2] after i=0 and [1, 2, 0] after i=1, which is 12,
	 * 8, 5. An empty hand leaves the indices as 0, 1, 2.
	 */
	private void rankCards(GameState state)
	{
		int temp;

		// Write indices for list [0, 1, 2]
		rankedIndices[0] = 0;
		rankedIndices[1] = 1;
		rankedIndices[2] = 2;

		// Sort the indices by descending card strength; missing cards repeat the previous index
		for (int i = 0; i < state.hand.length; ++i)
		{
			for (int j = i; j < 3; ++j)
			{
				// Pads short hands so that callers reading indices 1 and 2 still hit a real card:
				// a two-card hand gives index 2 the same value as index 1, and a one-card hand
				// repeats the best index in all three slots.
				if (j > 0 && j >= state.hand.length)
				{
					rankedIndices[j] = rankedIndices[j - 1];
				}
				else
				if (state.hand[rankedIndices[j]].strength(state.vira) >= state.hand[rankedIndices[i]].strength(state.vira))
				{
					// The swap also runs on ties and when j equals i; with equal strengths the
					// later hand index moves forward.
					temp = rankedIndices[i];
					rankedIndices[i] = rankedIndices[j];
					rankedIndices[j] = temp;
				}
			}
		}
	}

	/**
	 * Turn distance from the trick leader, wrapped into 0..3: seat 2 with leadSeat 4 gives 1 - 3 =
	 * -2, plus 4, so 2. Zero means seat and leadSeat are equal.
	 */
	private int distanceToLeader(GameState state)
	{
		return previousSeat(state) - (state.leadSeat-1) + (previousSeat(state) >= state.leadSeat-1 ? 0 : 4);
	}

	/**
	 * Same wrap as distanceToLeader, but measured from the leader to the dealer, so it does not
	 * depend on this player's seat: dealer 1 and leader 3 give 0 - 2 + 4 = 2.
	 */
	private static int distanceToDealer(GameState state)
	{
		return (state.dealerSeat-1) - (state.leadSeat-1) + ((state.dealerSeat-1) >= state.leadSeat-1 ? 0 : 4);
	}

	/**
	 * Not wrapped: distanceToLeader uses it as the seat's zero-based position, and canAffordPlay
	 * takes it modulo 2 to pick a points entry.
	 */
	private static int previousSeat(GameState state)
	{
		return state.seat - 1;
	}

	/**
	 * Wrapped modulo 4 so it can index a table column; seat 3 gives 0.
	 */
	private static int nextSeat(GameState state)
	{
		return (state.seat + 1) % 4;
	}

	/**
	 * Differs from previousSeat by one: seat 2 gives column 2 here but 1 there.
	 */
	private static int sameSeat(GameState state)
	{
		return (state.seat + 0) % 4;
	}

	private static int oppositeSeat(GameState state)
	{
		return (state.seat + 2) % 4;
	}

	/**
	 * Scans the current trick row and returns the column of the strictly strongest card; on a tie
	 * the lower column is kept. An empty row returns 0, so callers must check that slot for null
	 * before dereferencing it.
	 */
	private static int highestSeat(GameState state)
	{
		int best = 0;
		for (int i = 0; i <= 3; ++i)
		{
			if (state.table[state.trick-1][i] != null)
			{
				if (state.table[state.trick-1][best] == null)
				{
					best = i;
				}
				else
				if (state.table[state.trick-1][i].strength(state.vira) > state.table[state.trick-1][best].strength(state.vira))
				{
					best = i;
				}
			}
		}

		return best;
	}

	private boolean isNextSeatWinning(GameState state)
	{
		// A tie between the next column's card and the card in this seat's own or opposite column
		// does not count as that column winning.
		if (nextSeat(state) == highestSeat(state) && !isPartnerDuplicate(state))
		{
			return true;
		}
		return false;
	}

	private boolean isOpponentWinning(GameState state)
	{
		// True when the top card is in the previousSeat or nextSeat column, unless
		// isPartnerDuplicate reports a tie.
		if (previousSeat(state) == highestSeat(state) || nextSeat(state) == highestSeat(state))
		{
			if (!isPartnerDuplicate(state))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * At distance 0 it returns true without looking at the table. Otherwise the top card of the
	 * trick row is dereferenced, so that row must hold at least one card. With draw set, an equal
	 * strength also counts.
	 */
	private boolean canWinTrick(GameState state, boolean draw)
	{
		if (distanceToLeader(state) == 0) return true;
		for (int i = 0; i < state.hand.length; ++i)
		{
			if (state.hand[i].strength(state.vira) > state.table[state.trick-1][highestSeat(state)].strength(state.vira))
			{
				return true;
			}
			else
			if (state.hand[i].strength(state.vira) >= state.table[state.trick-1][highestSeat(state)].strength(state.vira) && draw)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks from the weakest ranked card upward and returns the first one that strictly beats the
	 * trick's top card. When nothing beats it, the weakest card is returned.
	 */
	private int weakestWinningCard(GameState state)
	{
		if (!canWinTrick(state, false))
		{
			return rankedIndices[2];
		}

		for (int i = 2; i >= 0; --i)
		{
			if (state.hand[rankedIndices[i]].strength(state.vira) > state.table[state.trick-1][highestSeat(state)].strength(state.vira))
			{
				return rankedIndices[i];
			}
		}

		return rankedIndices[2];
	}

	/**
	 * Only a card that beats the table counts, and only if it is High, or Critical while the
	 * current winner is at least High. Example with normal bands: hand 12, 9, 3 against a 7
	 * returns the 9. Against a 9 it returns the 12, since the winner is High.
	 */
	private int cheapestWinningCard(GameState state)
	{
		if (!canWinTrick(state, false))
		{
			return rankedIndices[2];
		}

		for (int i = 2; i >= 0; --i)
		{
			if (state.hand[rankedIndices[i]].strength(state.vira) > state.table[state.trick-1][highestSeat(state)].strength(state.vira) &&
				(cardLevel(state.hand[rankedIndices[i]], state) == levelHigh
				||
				cardLevel(state.hand[rankedIndices[i]], state) == levelCritical &&
				currentWinnerLevel(state) >= levelHigh)
				)
			{
				return rankedIndices[i];
			}
		}

		// When no card qualifies, a Critical best card is held back and the second best is played
		// instead, even if that card cannot win. Hand 12, 4, 3 against an 8 returns the 4.
		if (leadCardLevel(state) == levelCritical)
		{
			return rankedIndices[1];
		}
		else
		{
			return rankedIndices[0];
		}
	}

	/**
	 * True when the best card is 14, or when every strength above it, up to 14, has shown up in an
	 * earlier trick. Example: best 13 after a 14 was played in trick 1.
	 */
	private boolean hasStrongHand(GameState state)
	{
		boolean twelveGone     = false;
		boolean thirteenGone   = false;
		boolean fourteenGone   = false;

		if (state.hand.length == 0)
		{
			return false;
		}

		// Best card is not a top card
		if (state.hand[rankedIndices[0]].strength(state.vira) <= 10)
		{
			return false;
		}

		// Best card is the strongest card in the game
		if (state.hand[rankedIndices[0]].strength(state.vira) == 14)
		{
			return true;
		}

		// Track high cards on the table
		for (int i = 0; i < state.trick-1; ++i)
		{
			for (int j = 0; j <= 3; ++j)
			{
				if (state.table[i][j] != null)
				{
					switch (state.table[i][j].strength(state.vira))
					{
						case 12:
							twelveGone = true;
							break;
						case 13:
							thirteenGone = true;
							break;
						case 14:
							fourteenGone = true;
							break;
					}
				}
			}
		}

		// Every stronger card has already been played
		if ((state.hand[rankedIndices[0]].strength(state.vira) == 13 && fourteenGone) ||
			(state.hand[rankedIndices[0]].strength(state.vira) == 12 && fourteenGone && thirteenGone) ||
			(state.hand[rankedIndices[0]].strength(state.vira) == 11 && fourteenGone && thirteenGone && twelveGone))
		{
			return true;
		}

		return false;
	}

	/**
	 * A different test for each trick: the two top strengths on the first trick, a strong hand
	 * plus isNextSeatFirst on the second, and a strong hand alone on the third.
	 */
	private boolean isSureWin(GameState state)
	{
		// First trick: holding the two strongest cards
		if (	state.trick == 1 &&
			state.hand.length >= 2 &&
			state.hand[rankedIndices[0]].strength(state.vira) == 14 &&
			state.hand[rankedIndices[1]].strength(state.vira) == 13)
		{
			return true;
		}

		if (state.trick == 2 && isNextSeatFirst(state) && hasStrongHand(state))
		{
			return true;
		}

		if (state.trick == 3 && hasStrongHand(state))
		{
			return true;
		}

		return false;
	}

	private boolean isPartnerDuplicate(GameState state)
	{
		// With no card in the next column there is nothing to compare, so this returns false.
		if (state.table[state.trick-1][nextSeat(state)] == null)
		{
			return false;
		}

		if (	state.table[state.trick-1][sameSeat(state)] != null &&
			state.table[state.trick-1][nextSeat(state)].strength(state.vira) == state.table[state.trick-1][sameSeat(state)].strength(state.vira)
			)
		{
			return true;
		}
		else
		if (	state.table[state.trick-1][oppositeSeat(state)] != null &&
			state.table[state.trick-1][nextSeat(state)].strength(state.vira) == state.table[state.trick-1][oppositeSeat(state)].strength(state.vira)
			)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Normal bands are up to 6 Low, 7-8 Medium, 9-10 High and 11+ Critical. With isCleanDeck the
	 * bands are up to 4, 5-7, 8-10 and 11+.
	 */
	private static int cardLevel(Card card, GameState state)
	{
		// The clean-deck bands sit lower: strength 8 is High here but Medium in the normal bands
		// below.
		if (state.isCleanDeck)
		{
			if (card.strength(state.vira) <= 4)
			{
				return levelLow;
			}
			else
			if (card.strength(state.vira) <= 7)
			{
				return levelMedium;
			}
			else
			if (card.strength(state.vira) <= 10)
			{
				return levelHigh;
			}
			else
			{
				return levelCritical;
			}
		}

		if (card.strength(state.vira) <= 6)
		{
			return levelLow;
		}
		else
		if (card.strength(state.vira) <= 8)
		{
			return levelMedium;
		}
		else
		if (card.strength(state.vira) <= 10)
		{
			return levelHigh;
		}
		else
		{
			return levelCritical;
		}
	}

	private int currentWinnerLevel(GameState state)
	{
		// With no card in the trick this reports levelLow.
		if (state.table[state.trick-1][highestSeat(state)] == null)
		{
			return levelLow;
		}

		return cardLevel(state.table[state.trick-1][highestSeat(state)], state);
	}

	/**
	 * Rates the top-ranked card in hand, so it relies on rankCards having run.
	 */
	private int leadCardLevel(GameState state)
	{
		// A null best slot reports levelLow.
		if (state.hand[rankedIndices[0]] == null)
		{
			return levelLow;
		}

		return cardLevel(state.hand[rankedIndices[0]], state);
	}

	private boolean canAffordPlay(GameState state, boolean verylow)
	{
		// Blocks the move when the points left to 12 are fewer than the stake. Example: points 8
		// and stake 6 give 4 < 6, so false.
		if (12 - state.points[previousSeat(state) % 2] < state.stake)
		{
			return false;
		}

		// rollPercent is evaluated before verylow, so a random draw is used up even when verylow
		// is false.
		if (state.stake == 6 && rollPercent(30) && verylow)
		{
			return false;
		}

		if (state.stake == 9 && rollPercent(50) && verylow)
		{
			return false;
		}

		return true;
	}

	private static boolean isNextSeatFirst(GameState state)
	{
		if (state.trick == 0)
		{
			return false;
		}

		// The right-hand side is the same value nextSeat returns; it is compared with tricksWon[0]
		// minus one.
		if (state.tricksWon[0]-1 == (state.seat+1)%4)
		{
			return true;
		}

		return false;
	}

	/*** PUBLIC FUNCTIONS ******************************************************/

	public final int choosePlay(GameState state)
	{
		// Returns a hand index, that index plus 10, or -1, for the caller to interpret. Since
		// indices are 0 to 2, the three kinds of value never overlap.
		rankCards(state);

		// A trick value outside 1..3 falls through to the weakest-card return at the end.
		switch (state.trick)
		{
			// First turn logic
			case 1:
				// On the first trick, each distance from the leader picks between the weakest card
				// and one of the two winning-card helpers.
				switch (distanceToLeader(state))
				{
					// Defensive
					case 0:
						return rankedIndices[2];
					case 1:
						if (currentWinnerLevel(state) >= levelHigh)
						{
							return weakestWinningCard(state);
						}
						else
						{
							return rankedIndices[2];
						}
					case 2:
						if (	isNextSeatWinning(state) &&
							currentWinnerLevel(state) >= levelHigh
							)
						{
							return rankedIndices[2];
						}
						return cheapestWinningCard(state);
					// Optimistic
					case 3:
						if (isNextSeatWinning(state))
						{
							return rankedIndices[2];
						}
						else
						{
							return weakestWinningCard(state);
						}
				}
				// Reached only for a distance outside 0..3.
				break;

			// Second turn logic
			case 2:
				// When tricksWon[0] is 3, -1 needs either a sure win or a winnable trick with a
				// Critical best card, and both also need canAffordPlay; otherwise the best card is
				// played.
				if (state.tricksWon[0] == 3)
				{
					if (	(isSureWin(state) && canAffordPlay(state, false)) ||
						(canWinTrick(state, false) && leadCardLevel(state) == levelCritical && canAffordPlay(state, false))
						)
					{
						return -1;
					}
					else
					{
						return rankedIndices[0];
					}
				}

				switch (distanceToLeader(state))
				{
					case 2:
						// Inside case 2 the distance checks below are fixed: the == 2 test always
						// holds and the == 0 tests never do.
						if (isSureWin(state))
						{
							return rankedIndices[2]+10;
						}
						else
						if (distanceToLeader(state) == 2 &&
								isNextSeatWinning(state) &&
									cardLevel(state.hand[rankedIndices[2]], state) <= currentWinnerLevel(state)
									)
						{
							return rankedIndices[2]+10;
						}
						else
						if (leadCardLevel(state) == levelCritical)
						{
							if (cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh)
							{
								if (state.stake > 0 && canAffordPlay(state, true) && rollPercent(80))
								{
									return -1;
								}
								else
								{
									return rankedIndices[2];
								}
							}
							else
							{
								return rankedIndices[2]+10;
							}
						}
						else
						if (leadCardLevel(state) == levelHigh)
						{
							if (cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh)
							{
								if (state.stake > 0 && canAffordPlay(state, true) && rollPercent(50))
								{
									return -1;
								}
								else
								{
									return rankedIndices[2];
								}
							}
							else
							{
								if (distanceToLeader(state) == 0)
								{
									return rankedIndices[2];
								}
								else
								{
									// Adds 10 when the next column is winning, or when no card can
									// even tie; otherwise it adds 0.
									return rankedIndices[2]+(isNextSeatWinning(state)?10:(!canWinTrick(state, true)?10:0));
								}
							}
						}
						else
						{
							if (distanceToLeader(state) == 0)
							{
								return rankedIndices[2]+((cardLevel(state.hand[rankedIndices[2]], state) == levelLow)?10:0);
							}
							else
							{
								return rankedIndices[2]+(isNextSeatWinning(state)?10:(!canWinTrick(state, true)?10:0));
							}
						}
					case 0:
						// Same body as case 2, but here the == 2 test never holds and the == 0
						// tests always do.
						if (isSureWin(state))
						{
							return rankedIndices[2]+10;
						}
						else
						if (distanceToLeader(state) == 2 &&
								isNextSeatWinning(state) &&
									cardLevel(state.hand[rankedIndices[2]], state) <= currentWinnerLevel(state)
									)
						{
							return rankedIndices[2]+10;
						}
						else
						if (leadCardLevel(state) == levelCritical)
						{
							if (cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh)
							{
								if (state.stake > 0 && canAffordPlay(state, true) && rollPercent(80))
								{
									return -1;
								}
								else
								{
									return rankedIndices[2];
								}
							}
							else
							{
								return rankedIndices[2]+10;
							}
						}
						else
						if (leadCardLevel(state) == levelHigh)
						{
							if (cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh)
							{
								if (state.stake > 0 && canAffordPlay(state, true) && rollPercent(50))
								{
									return -1;
								}
								else
								{
									return rankedIndices[2];
								}
							}
							else
							{
								if (distanceToLeader(state) == 0)
								{
									return rankedIndices[2];
								}
								else
								{
									return rankedIndices[2]+(isNextSeatWinning(state)?10:(!canWinTrick(state, true)?10:0));
								}
							}
						}
						else
						{
							if (distanceToLeader(state) == 0)
							{
								return rankedIndices[2]+((cardLevel(state.hand[rankedIndices[2]], state) == levelLow)?10:0);
							}
							else
							{
								return rankedIndices[2]+(isNextSeatWinning(state)?10:(!canWinTrick(state, true)?10:0));
							}
						}
					case 3:
						// A strict win implies a tie-or-win, so the added offset is always 0 in
						// this branch.
						if (!isNextSeatWinning(state) && canWinTrick(state, false))
						{
							return weakestWinningCard(state)+(canWinTrick(state, true)?0:10);
						}
						else
						{
							return rankedIndices[2]+10;
						}
					case 1:
						// If the only winning card is Critical against a Medium or Low winner, the
						// weakest card is played instead.
						if (cardLevel(state.hand[weakestWinningCard(state)], state) == levelCritical && currentWinnerLevel(state) <= levelMedium)
						{
							return rankedIndices[2]+(canWinTrick(state, true)?0:10);
						}
						else
						{
							return weakestWinningCard(state)+(canWinTrick(state, true)?0:10);
						}
				}
				break;

			case 3:
				// Checks tricksWon[1], not tricksWon[0] as on the second trick, but otherwise
				// keeps the same rule.
				if (state.tricksWon[1] == 3)
				{
					if (	(isSureWin(state) && canAffordPlay(state, false)) ||
						(canWinTrick(state, false) && leadCardLevel(state) == levelCritical && canAffordPlay(state, false))
						)
					{
						return -1;
					}
					else
					{
						return rankedIndices[0];
					}
				}
				else
				if (isSureWin(state))
				{
					// A sure win that fails the stake or score check plays the best card instead.
					if (state.stake > 0 && canAffordPlay(state, false))
					{
						return -1;
					}
					else
					{
						return rankedIndices[0];
					}
				}
				switch (distanceToLeader(state))
				{
					case 0:
						// Leading with only Low cards gives the best card plus 10; a Medium best
						// card is played as is.
						if (leadCardLevel(state) == levelLow)
						{
							return rankedIndices[0]+10;
						}
						else
						if (leadCardLevel(state) == levelMedium)
						{
							return rankedIndices[0];
						}
						else
						if (	state.stake > 0 && canAffordPlay(state, true) &&
							(
								(rollPercent(40) && leadCardLevel(state) == levelHigh) ||
								(rollPercent(90) && leadCardLevel(state) == levelCritical)
							)
							)
						{
							return -1;
						}
						else
						{
							return rankedIndices[0];
						}
					case 1:
						if (!canWinTrick(state, false))
						{
							// No strictly winning card gives the best card plus 10.
							return rankedIndices[0]+10;
						}
						else
						if (	state.stake > 0 && canAffordPlay(state, true) && canWinTrick(state, true) &&
							(
								(rollPercent(40) && leadCardLevel(state) == levelHigh) ||
								(rollPercent(90) && leadCardLevel(state) == levelCritical)
							)
							)
						{
							return -1;
						}
						else
						{
							return rankedIndices[0];
						}
					case 2:
						if (isNextSeatWinning(state) && !canWinTrick(state, false) &&
							currentWinnerLevel(state) >= levelHigh
							)
						{
							// If this chance fails, control falls through to the checks below.
							if (rollPercent(40) && state.stake > 0 && canAffordPlay(state, true))
							{
								return -1;
							}
						}
						if (
							canWinTrick(state, false) &&
							state.stake > 0 && canAffordPlay(state, true)
							&&
							(
								(rollPercent(30) && leadCardLevel(state) == levelHigh) ||
								(rollPercent(90) && leadCardLevel(state) == levelCritical)
							)
							)
						{
							return -1;
						}
						else
						if (canWinTrick(state, true) && isNextSeatFirst(state) &&
							state.stake > 0 && rollPercent(30)
							&&
							leadCardLevel(state) >= levelHigh
							)
						{
							// Unlike the branch above, this -1 and the next one skip
							// canAffordPlay, so they fire whatever the score margin.
							return -1;
						}
						else
						if (canWinTrick(state, false) &&
							state.stake > 0
							&&
							rollPercent(30)
							&&
							leadCardLevel(state) >= levelHigh
							)
						{
							return -1;
						}
						else
						{
							return rankedIndices[0]+(canWinTrick(state, true)?0:10);
						}
					case 3:
						// In this winnable case, the result is -1 whenever stake and score allow;
						// otherwise the best card, plus 10 if it cannot even tie.
						if (canWinTrick(state, false) || isNextSeatWinning(state) || (isNextSeatFirst(state) && canWinTrick(state, true)))
						{
							if (state.stake > 0 && canAffordPlay(state, true))
							{
								return -1;
							}
							else
							{
								return rankedIndices[0]+(canWinTrick(state, true)?0:10);
							}
						}
						else
						{
							// The chance of -1 falls as the current winner's level rises: 90, 20
							// and 5 percent for Low, Medium and High, and none for Critical.
							if (
								state.stake > 0 && canAffordPlay(state, true)
								&&
								(
									(rollPercent(90) && currentWinnerLevel(state) == levelLow) ||
									(rollPercent(20) && currentWinnerLevel(state) == levelMedium) ||
									(rollPercent( 5) && currentWinnerLevel(state) == levelHigh)
								)
								)
							{
								return -1;
							}
							else
							{
								return rankedIndices[0];
							}
						}
				}
		}

		// Reached for a trick outside 1..3, and for a first-trick distance outside 0..3.
		return rankedIndices[2];
	}

	public final boolean shouldBid(GameState state)
	{
		// Each trick checks a few pairs of leader and dealer distances, and a match can answer
		// true.
		rankCards(state);

		if (isSureWin(state))
		{
			return true;
		}

		// Earlier tricks fall through to the checks of the later ones
		switch (state.trick)
		{
			// With a one-card hand, rankedIndices[1] repeats the best index, so the second-card
			// test looks at the same card.
			case 1:
				if (	(leadCardLevel(state) == levelCritical && cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh)
					)
				{
					return true;
				}

				// Each pair is (distanceToLeader, distanceToDealer); a state that matches none of
				// the listed pairs skips to the next case.
				if ((distanceToLeader(state) == 0 && distanceToDealer(state) == 3) || (distanceToLeader(state) == 2 && distanceToDealer(state) == 3))
				{
					if (	isOpponentWinning(state) && currentWinnerLevel(state) == levelCritical)
					{
						return true;
					}
					else
					// Otherwise just do a baseline High vs. High calc.
					if (	isOpponentWinning(state) &&
						currentWinnerLevel(state) >= levelHigh
						)
					{
						if (	leadCardLevel(state) >= levelHigh
							)
						{
							return true;
						}
						else
						if (rollPercent(20))
						{
							return true;
						}
					}
				}
				else
				if ((distanceToLeader(state) == 1 && distanceToDealer(state) == 0) || (distanceToLeader(state) == 3 && distanceToDealer(state) == 0))
				{
					// Play a baseline High vs. High calc.
					if (leadCardLevel(state) >= levelHigh
						&&
						cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh
						)
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 0 && distanceToDealer(state) == 1) || (distanceToLeader(state) == 1 && distanceToDealer(state) == 2))
				{
					if (distanceToLeader(state) == 1 && isOpponentWinning(state) && currentWinnerLevel(state) == levelCritical
						&&
						rollPercent(50)
						)
					{
						return true;
					}
					else
					if (leadCardLevel(state) >= levelHigh
						&&
						cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh
						&&
						rollPercent(50)
						)
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 2 && distanceToDealer(state) == 1) || (distanceToLeader(state) == 3 && distanceToDealer(state) == 2))
				{
					if (	isOpponentWinning(state) &&
						currentWinnerLevel(state) >= levelHigh
						&&
						leadCardLevel(state) >= levelHigh
						&&
						rollPercent(40)
						)
					{
						return true;
					}
				}

			// Also reached from case 1, so a first-trick call gets more random chances than any
			// single percentage here.
			case 2:
				if (isNextSeatFirst(state) && (leadCardLevel(state) == levelCritical || (leadCardLevel(state) == levelHigh && rollPercent(50))))
				{
					return true;
				}

				if ((distanceToLeader(state) == 0 && distanceToDealer(state) == 3) || (distanceToLeader(state) == 2 && distanceToDealer(state) == 3))
				{
					if (isOpponentWinning(state) && currentWinnerLevel(state) >= levelHigh && rollPercent(70))
					{
						return true;
					}
					else
					if (isNextSeatFirst(state) && rollPercent(40))
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 1 && distanceToDealer(state) == 0) || (distanceToLeader(state) == 3 && distanceToDealer(state) == 0))
				{
					if (leadCardLevel(state) >= levelHigh
						&&
						cardLevel(state.hand[rankedIndices[1]], state) >= levelHigh
						&&
						rollPercent(50)
						)
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 0 && distanceToDealer(state) == 1) || (distanceToLeader(state) == 1 && distanceToDealer(state) == 2))
				{
					if (distanceToLeader(state) == 0 && (leadCardLevel(state) >= levelCritical || (leadCardLevel(state) >= levelHigh && rollPercent(40))))
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 2 && distanceToDealer(state) == 1) || (distanceToLeader(state) == 3 && distanceToDealer(state) == 2))
				{
					if (	distanceToLeader(state) == 2 &&
						(leadCardLevel(state) >= levelCritical || (leadCardLevel(state) >= levelHigh && rollPercent(50)))
						)
					{
						return true;
					}
				}

			case 3:
				if ((distanceToLeader(state) == 0 && distanceToDealer(state) == 3) || (distanceToLeader(state) == 2 && distanceToDealer(state) == 3))
				{
					if (isOpponentWinning(state) &&
						(
						currentWinnerLevel(state) == levelCritical || (currentWinnerLevel(state) == levelHigh && rollPercent(70))
						) )
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 1 && distanceToDealer(state) == 0) || (distanceToLeader(state) == 3 && distanceToDealer(state) == 0))
				{
					if (leadCardLevel(state) == levelCritical || (leadCardLevel(state) == levelHigh && rollPercent(40)))
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 0 && distanceToDealer(state) == 1) || (distanceToLeader(state) == 1 && distanceToDealer(state) == 2))
				{
					if (isOpponentWinning(state) &&
						(
						currentWinnerLevel(state) == levelCritical || (currentWinnerLevel(state) == levelHigh && rollPercent(50))
						) )
					{
						return true;
					}
				}
				else
				if ((distanceToLeader(state) == 2 && distanceToDealer(state) == 1) || (distanceToLeader(state) == 3 && distanceToDealer(state) == 2))
				{
					// Both checks in this pair can fire; the second runs only when the first
					// fails.
					if (leadCardLevel(state) == levelCritical || (leadCardLevel(state) == levelHigh && rollPercent(70)))
					{
						return true;
					}

					if (	isOpponentWinning(state) &&
						(currentWinnerLevel(state) == levelCritical || (currentWinnerLevel(state) == levelHigh && rollPercent(60)))
					)
					{
						return true;
					}
				}
		}

		// Reached only when no check in the cases at or after the current trick returned true.
		return false;
	}

	// Counts strong (>= 11) and fairly strong (9-10) cards over both hands.
	public final boolean isFavourable(Card[] hand, GameState state)
	{
		// Both state.hand and hand need at least three cards, since indices 0 to 2 are read from
		// each. Example: 12, 9, 3 and 5, 6, 10 give full 1 and half 2, which is favourable.
		int full = 0;
		int half = 0;


		for (int i = 0; i <= 2; ++i)
		{
			if (state.hand[i].strength(state.vira) >= 11)
			{
				full += 1;
			}
			else
			if (state.hand[i].strength(state.vira) >= 9)
			{
				half += 1;
			}

			if (hand[i].strength(state.vira) >= 11)
			{
				full += 1;
			}
			else
			if (hand[i].strength(state.vira) >= 9)
			{
				half += 1;
			}
		}

		// 2 strong, 3 fairly strong, or 1 strong + 1 fairly strong
		if (full >= 2 || half >= 3 || (full >= 1 && half >= 1))
		{
			return true;
		}

		return false;
	}

}
