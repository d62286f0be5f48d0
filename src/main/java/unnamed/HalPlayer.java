/*
 * Implements a Player that chooses cards, bids and judges combined hands for a four-seat trick
 * game. choosePlay and shouldBid each begin with sortSeats, which stores hand indexes strongest
 * first in the shared seatOrder array, and every private helper reads that order instead of the
 * raw hand. Cards become tiers through getCardTier and are measured against the best card in
 * game.board[game.round-1], found by getBestSeat. Decisions branch on game.round and on the seat's
 * distance from the dealer, and many pass through rollPercent, rollOdds or rollThreshold, which
 * scale random chances by team scores and game.stake.
 */
package unnamed;

import java.util.Random;

/**
 * Keeps only seatOrder between calls. The private helpers take nothing but game and read hand
 * positions through seatOrder, which ties them to the sort done at the start of choosePlay and
 * shouldBid; isFavourable does not sort and reads game.hand by position instead.
 */
public final class HalPlayer implements Player {
    public final String getName() { return "HAL"; }
    
    /**
     * Static, so all instances share one generator; rollPercent and rollThreshold both draw from
     * it, and the outcome of any roll depends on how many draws other calls made before it.
     */
    private static Random rng = new Random();
    /**
     * Hand indexes ordered from strongest to weakest, rewritten by sortSeats on each choosePlay or
     * shouldBid call. For a hand of one to three cards, slots past the hand size repeat the last
     * real index, so seatOrder[0] names the strongest card and seatOrder[2] the weakest.
     */
    public  int[]         seatOrder = new int[3];
    
    /**
     * getCardTier maps strength 8 to tierOne through strength 14 to tierSeven and anything at 7 or
     * below to tierNone, so comparing tiers follows card strength; these fields are only read,
     * never reassigned.
     */
    private static int tierNone  = 0;
    private static int tierOne   = 1;
    private static int tierTwo   = 2;
    private static int tierThree = 3;
    private static int tierFour  = 4;
    private static int tierFive  = 5;
    private static int tierSix   = 6;
    private static int tierSeven = 7;
    
    /**
     * Clamps the percentage to 0..100 and compares it with a draw from 1 to 100: percentAt 30
     * passes when the draw lands on 1 through 30, and 100 or more always passes because the draw
     * never exceeds 100.
     */
    private static boolean rollPercent(int percentAt) {
        if ( percentAt > 100 ) { percentAt = 100; }
        if ( percentAt < 0   ) { percentAt = 0; }
        if ( ( Math.abs( rng.nextInt() ) % 100 + 1 ) <= percentAt ) {
            return true;
        }
        return false;
    }
    
    /**
     * Orders hand indexes by descending getStrength under game.trump with a selection pass over
     * the three slots. A two-card hand with strengths 5 and 9 ends as {1, 0, 0}, a one-card hand
     * as {0, 0, 0}, and an empty hand leaves {0, 1, 2} untouched.
     */
    private void sortSeats(GameState game) {
        seatOrder[0] = 0;
        seatOrder[1] = 1;
        seatOrder[2] = 2;
        
        for (int countA = 0; countA < game.hand.length; countA++) {
            for (int countB = countA; countB < 3; countB++) {
                // A slot at or past the hand size would index beyond game.hand, so it copies the
                // index from the slot before it instead of being compared; this is what makes
                // seatOrder[2] the weakest card in short hands.
                if( (countB > 0) && (countB >= game.hand.length) ) {
                seatOrder[countB] = seatOrder[countB-1];
                } else {
                    if (game.hand[seatOrder[countB]].getStrength(game.trump) >= game.hand[seatOrder[countA]].getStrength(game.trump)) {
                        int temp = seatOrder[countA];
                        seatOrder[countA] = seatOrder[countB];
                        seatOrder[countB] = temp;
                    }
                }
            }
        }
    }
    
    /**
     * Counts seats from game.dealer forward to game.seat, adding 4 when the raw difference is
     * negative, giving 0..3 for seat and dealer numbered 1 to 4. Seat 2 with dealer 4 gives (1 -
     * 3) + 4 = 2; a seat equal to the dealer gives 0. chooseOneCardPlay, chooseTwoCardPlay and
     * chooseThreeCardPlay switch on this value.
     */
    private int getSeatOffset(GameState game) {
        return ((getPrevSeat(game)-(game.dealer-1))+((getPrevSeat(game) >= (game.dealer-1)) ? 0 : 4) );
    }
    
    // IMPORTANT NOTE:
    // game.round doesn't start at zero like the arrays.
    // so if you need to access past information,
    // be sure to subtract one from game.round first!
    
    private static int getPrevSeat(GameState game) { return ( game.seat-1 ); }
    /**
     * Board and score indexes built from game.seat: getPrevSeat gives seat-1, getNextSeat
     * (seat+1)%4, getOwnSeat seat%4 and getOppositeSeat (seat+2)%4. For seat 1 to 4 the first two
     * always sit two apart, as do the last two, so they split the board into two disjoint pairs;
     * seat 2 gives {1, 3} and {2, 0}. teamScores indexed by (seat-1)%2 and seat%2 likewise names
     * two different entries.
     */
    private static int getNextSeat(GameState game) { return ( (game.seat+1)%4 ); }
    private static int getOwnSeat(GameState game)  { return ( (game.seat+0)%4 ); }
    private static int getOppositeSeat(GameState game) { return ( (game.seat+2)%4 ); }
    
    /**
     * Identical formula to getSeatOffset; shouldBid compares it with getSeatGap in round 3.
     */
    private int getSeatDistance(GameState game) {
        return ((getPrevSeat(game)-(game.dealer-1))+((getPrevSeat(game) >= (game.dealer-1)) ? 0 : 4) );
    }
    
    /**
     * Applies the getSeatOffset wrap to game.leader instead of game.seat. Leader 1 with dealer 3
     * gives (0 - 2) + 4 = 2.
     */
    private static int getSeatGap(GameState game) {
        return ( (game.leader-1-(game.dealer-1))+((game.leader-1 >= (game.dealer-1)) ? 0 : 4) );
    }
    
    /**
     * Returns the board index of the strongest card in game.board[game.round-1]. An empty trick
     * returns 0 although that slot is null, which is why getBestTier checks for null before
     * reading the card.
     */
    private int getBestSeat(GameState game) {
        int result = 0;
        
        for ( int seat = 0; seat <= 3; seat++ ) {
            
            if ( game.board[game.round-1][seat] == null ) {
                continue;
            }
        
            if ( game.board[game.round-1][result] == null ) {
                result = seat;
                continue;
            }
        
            // A strictly stronger card always takes over; an equal one takes over only when it
            // sits at the getPrevSeat or getNextSeat index. For seat 2 with strength 10 at indexes
            // 0 and 1, index 1 wins because it is getPrevSeat.
            if ( ( ( ( getPrevSeat(game) == seat ) || ( getNextSeat(game) == seat ) ) && ( game.board[game.round-1][seat].getStrength(game.trump) >= game.board[game.round-1][result].getStrength(game.trump) ) ) || ( game.board[game.round-1][seat].getStrength(game.trump) > game.board[game.round-1][result].getStrength(game.trump) ) ) {
                result = seat;
            }
        }
        
        return result;
    }
    
    /**
     * True when the getNextSeat index holds the best card and hasDuplicateOnBoard finds no equal
     * strength between the two seat pairs.
     */
    private boolean isNextSeatLeading(GameState game) {
        if (( getNextSeat(game) == getBestSeat(game) ) && ( !hasDuplicateOnBoard(game) ) ) {
            return true;
        }
        return false;
    }
    
    /**
     * True when the best card sits at either index of the getPrevSeat/getNextSeat pair;
     * getBestSeat's tie rule already favours that pair on equal strength.
     */
    private boolean isTeamLeading(GameState game) {
        if ( ( getPrevSeat(game) == getBestSeat(game) ) || ( getNextSeat(game) == getBestSeat(game) ) ) {
            return true;
        }
        return false;
    }
    
    /**
     * isTeamLeading plus hasDuplicateOnBoard being false, so a best card matched in strength by a
     * card of the other pair does not count.
     */
    private boolean isUnchallenged(GameState game) {
        if ( ( ( getPrevSeat(game) == getBestSeat(game) ) || ( getNextSeat(game) == getBestSeat(game) ) ) && ( !hasDuplicateOnBoard(game) ) ) {
            return true;
        }
        return false;
    }
    
    /**
     * evenDraw lets a hand card of equal strength count as beating the best card. getBestSeat is
     * recomputed for every comparison, and the loop walks game.hand in array order, so the first
     * qualifying card ends it.
     */
    private boolean canBeatBest(GameState game, boolean evenDraw) {
        // can always win first trick
        if ( getSeatOffset(game) == 0 ) {
            return true;
        }
        
        // but otherwise we have to look at the cards on the table...
        for ( int card = 0; card < game.hand.length; card++ ) {
            if ( game.hand[card].getStrength(game.trump) > game.board[game.round-1][getBestSeat(game)].getStrength(game.trump) ) {
                return true;
            }
            if ( ( game.hand[card].getStrength(game.trump) >= game.board[game.round-1][getBestSeat(game)].getStrength(game.trump) ) && ( evenDraw ) ) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Walks seatOrder from the weakest real card upward and returns the first hand index strictly
     * stronger than the best card on the board. Strengths 14, 9 and 5 against a best of 8 skip the
     * 5 and return the 9; with no winner the weakest card, seatOrder[2], comes back.
     */
    private int pickWeakestWinner(GameState game) {
        for ( int card = game.hand.length-1; card >= 0; card-- ) {
            if ( game.hand[seatOrder[card]].getStrength(game.trump) > game.board[game.round-1][getBestSeat(game)].getStrength(game.trump) ) {
                return seatOrder[card];
            }
        }
        // valid return when we can't win anyway
        return seatOrder[2];
    }
    
    /**
     * Runs the pickWeakestWinner walk first, then a second walk accepting an exact match, so any
     * winner is preferred to a tie and the weakest tie is chosen. Strengths 7, 6 and 4 against a
     * best of 7 find no winner and return the 7.
     */
    private int pickWinnerOrTie(GameState game) {
        for ( int card = game.hand.length-1; card >= 0; card-- ) {
            if ( game.hand[seatOrder[card]].getStrength(game.trump) > game.board[game.round-1][getBestSeat(game)].getStrength(game.trump) ) {
                return seatOrder[card];
            }
        }
        for ( int card = game.hand.length-1; card >= 0; card-- ) {
            if ( game.hand[seatOrder[card]].getStrength(game.trump) == game.board[game.round-1][getBestSeat(game)].getStrength(game.trump) ) {
                return seatOrder[card];
            }
        }
        // unfortunately we can't win anyway
        return seatOrder[2];
    }
    
    private boolean hasStrongHand(GameState game) {
        boolean twelveGone   = false;
        boolean thirteenGone = false;
        boolean fourteenGone = false;
        
        // An empty hand returns before seatOrder[0] is read, since sortSeats leaves seatOrder at
        // {0, 1, 2} for an empty hand.
        if ( game.hand.length == 0 ) {
            return false;
        }
        
        // strongest card has to be above 10
        if ( game.hand[seatOrder[0]].getStrength(game.trump) <= 10 ) {
            return false;
        }
        // the top card is always strong
        if ( game.hand[seatOrder[0]].getStrength(game.trump) == 14 ) {
            return true;
        }
        
        // which high cards were played in earlier rounds?
        for ( int round = 0; round < ( game.round-1 ); round++ ) {
            // The round loop stops before game.round-1, so only earlier rows count as played and
            // cards in the current trick are ignored here, unlike in hasFinishingSet.
            for ( int seat = 0; seat <= 3; seat++ ) {
                if ( game.board[round][seat] != null ) {
                    switch ( game.board[round][seat].getStrength(game.trump) ) {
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
        
        // a lower card counts only once every card above it has been played
        if ( ( ( game.hand[seatOrder[0]].getStrength(game.trump) == 13 ) && ( fourteenGone ) ) ||
             ( ( game.hand[seatOrder[0]].getStrength(game.trump) == 12 ) && ( ( fourteenGone ) && ( thirteenGone ) ) ) ||
             ( ( game.hand[seatOrder[0]].getStrength(game.trump) == 11 ) && ( ( fourteenGone ) && ( thirteenGone ) && ( twelveGone ) ) ) ) {
            // In round 3 a top card of 12 counts once both 13 and 14 showed up in the first two
            // tricks; a top 13 with no 14 seen does not.
            return true;
        }
        
        return false;
    }    
    
    /**
     * Round 1 needs the two strongest cards at strengths 14 and 13. Round 2 needs the first trick
     * won plus a strong hand whose top tier beats the board's best. Round 3 drops the first-trick
     * test. Any other round is never a winning start.
     */
    private boolean hasWinningStart(GameState game) {
        if ( ( game.round == 1 ) && ( game.hand.length >= 2 ) && 
             ( game.hand[seatOrder[0]].getStrength(game.trump) == 14 ) && ( game.hand[seatOrder[1]].getStrength(game.trump) == 13 ) ) {
            return true;
        }
        
        // getLeadTier is the tier of the strongest hand card and getBestTier is tierNone on an
        // empty trick, so with nothing on the board any tiered top card clears this comparison.
        if ( ( game.round == 2 ) && ( wonFirstTrick(game) ) && ( hasStrongHand(game) ) && ( getLeadTier(game) > getBestTier(game) ) ) {
            return true;
        }
        if ( ( game.round == 3 ) &&                            ( hasStrongHand(game) ) && ( getLeadTier(game) > getBestTier(game) ) ) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Tests whether the best card on the board, held outside the getPrevSeat/getNextSeat pair, has
     * the strengths from 11 to 14 above its tier already on the board. Callers treat true as a
     * reason to hold back from returning -1 or from bidding.
     */
    private boolean hasFinishingSet(GameState game) {
        boolean elevenGone   = false;
        boolean twelveGone   = false;
        boolean thirteenGone = false;
        boolean fourteenGone = false;
        
        // which of the strengths 11 to 14 are on the board?
        for ( int round = 0; round <= ( game.round-1 ); round++ ) {
            // This scan includes the current row, game.board[game.round-1], so the best card
            // itself and everything else already played this trick count as seen.
            for ( int seat = 0; seat <= 3; seat++ ) {
                if ( game.board[round][seat] != null ) {
                    switch ( game.board[round][seat].getStrength(game.trump) ) {
                        case 11:
                            elevenGone = true;
                            break;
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
        
        // Round 2 only counts when the local team did not take the first trick per wonFirstTrick
        // and isTeamLeading is false.
        if ( ( game.round == 2 ) && !( wonFirstTrick(game) ) && ( !isTeamLeading( game ) ) ) {
            // A best card of strength 12, tierFive, qualifies once a 13 and a 14 have both
            // appeared, this trick included; a best card of tierSeven qualifies with nothing else
            // seen.
            if ( ( getBestTier(game) == tierSeven                                                             ) ||
                 ( ( getBestTier(game) == tierSix ) && ( fourteenGone )                                       ) ||
                 ( ( getBestTier(game) == tierFive ) && ( fourteenGone ) && ( thirteenGone )                  ) ||
                 ( ( getBestTier(game) == tierFour ) && ( fourteenGone ) && ( thirteenGone ) && ( twelveGone )) ||
                 ( ( getBestTier(game) == tierThree ) && ( fourteenGone ) && ( thirteenGone ) && ( twelveGone ) && ( elevenGone )) ) {
                return true;
            }
        }
        
        if ( ( game.round == 3 ) && ( !isTeamLeading( game ) ) ) {
            if ( ( getBestTier(game) == tierSeven                                                             ) ||
                 ( ( getBestTier(game) == tierSix ) && ( fourteenGone )                                       ) ||
                 ( ( getBestTier(game) == tierFive ) && ( fourteenGone ) && ( thirteenGone )                  ) ||
                 ( ( getBestTier(game) == tierFour ) && ( fourteenGone ) && ( thirteenGone ) && ( twelveGone )) ||
                 ( ( getBestTier(game) == tierThree ) && ( fourteenGone ) && ( thirteenGone ) && ( twelveGone ) && ( elevenGone ) && ( !wonFirstTrick( game )) ) ) {
                return true;
            }
        }
        
        return false;                 
    }
    
    /**
     * Compares the current trick across pairs only: getNextSeat and getPrevSeat each against
     * getOwnSeat and getOppositeSeat. Two cards within one pair are never compared, and an empty
     * slot on either side skips that test.
     */
    private boolean hasDuplicateOnBoard(GameState game) {
        if ( ( game.board[game.round-1][getOwnSeat(game)] != null ) && ( game.board[game.round-1][getNextSeat(game)] != null ) &&
             ( game.board[game.round-1][getNextSeat(game)].getStrength(game.trump) == game.board[game.round-1][getOwnSeat(game)].getStrength(game.trump) ) ) {
            return true;
        }
        if ( ( game.board[game.round-1][getOppositeSeat(game)] != null ) && ( game.board[game.round-1][getNextSeat(game)] != null ) &&
             ( game.board[game.round-1][getNextSeat(game)].getStrength(game.trump) == game.board[game.round-1][getOppositeSeat(game)].getStrength(game.trump) ) ) {
            return true;
        }
        if ( ( game.board[game.round-1][getOwnSeat(game)] != null ) && ( game.board[game.round-1][getPrevSeat(game)] != null ) &&
             ( game.board[game.round-1][getPrevSeat(game)].getStrength(game.trump) == game.board[game.round-1][getOwnSeat(game)].getStrength(game.trump) ) ) {
            return true;
        }
        if ( ( game.board[game.round-1][getOppositeSeat(game)] != null ) && ( game.board[game.round-1][getPrevSeat(game)] != null ) &&
             ( game.board[game.round-1][getPrevSeat(game)].getStrength(game.trump) == game.board[game.round-1][getOppositeSeat(game)].getStrength(game.trump) ) ) {
            return true;
        }
        return false;
    }
    
    /**
     * Maps strength under game.trump to a tier: 7 or less is tierNone, 8 through 14 become tierOne
     * through tierSeven, and any other value is left at tierNone.
     */
    private static int getCardTier(Card myCard, GameState game) {
        int result = tierNone;
        
        if ( myCard.getStrength(game.trump) <= 7 ) {
            result = tierNone;
        }
        else if ( myCard.getStrength(game.trump) == 8 ) {
            result = tierOne;
        }
        else if ( myCard.getStrength(game.trump) == 9 ) {
            result = tierTwo;
        }
        else if ( myCard.getStrength(game.trump) == 10 ) {
            result = tierThree;
        }
        else if ( myCard.getStrength(game.trump) == 11 ) {
            result = tierFour;
        }
        else if ( myCard.getStrength(game.trump) == 12 ) {
            result = tierFive;
        }
        else if ( myCard.getStrength(game.trump) == 13 ) {
            result = tierSix;
        }
        else if ( myCard.getStrength(game.trump) == 14 ) {
            result = tierSeven;
        }
        
        // reference cards: low tiers move up one step when these rank top under this trump
        Card threeOfClubs = new Card('3',3);
        Card twoOfClubs = new Card('2',3);
        // The tierTwo test runs before the tierOne tests, so a card lifted from tierOne is not
        // lifted a second time; no card moves more than one step, and none passes tierThree this
        // way. Because the lift depends only on trump, tiers still rise with strength across a
        // hand.
        if ( result == tierTwo && threeOfClubs.getStrength(game.trump) == 14 ) { result = tierThree; }
        if ( result == tierOne && threeOfClubs.getStrength(game.trump) == 14 ) { result = tierTwo; }
        if ( result == tierOne && twoOfClubs.getStrength(game.trump) == 14 ) { result = tierTwo; }
        
        return result; 
    }
    
    /**
     * Returns tierNone when the trick is empty, so callers can use it before anyone has
     * played.
     */
    private int getBestTier(GameState game) {
        if ( game.board[game.round-1][getBestSeat(game)] == null ) {
            return tierNone;
        }
        return getCardTier(game.board[game.round-1][getBestSeat(game)], game);
    }
    
    /**
     * Reads the strongest card through seatOrder[0], so the result is only meaningful after
     * sortSeats has run for the current hand.
     */
    private int getLeadTier(GameState game) {
        if ( game.hand[seatOrder[0]] == null ) {
            return tierNone;
        }
        return getCardTier(game.hand[seatOrder[0]], game);
    }
    
    /**
     * Adjusts one chance per stake from teamScores[(seat-1)%2] and teamScores[seat%2], then rolls
     * only the chance for game.stake; stakes other than 3, 6, 9 and 12 return false. A chance of
     * 100 skips every adjustment, so rollOdds(game, 100, 100, 100, 100) is true exactly when the
     * stake is one of those four.
     */
    private boolean rollOdds(GameState game, int chanceThree, int chanceSix, int chanceNine, int chanceTwelve) {
        // lower the chances once that team has nine points or more
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] >= 9 ) && ( chanceThree   != 100 ) ) { chanceThree -= 20; }
        // Each adjustment is guarded by != 100 rather than clamped, so values below 0 or above 100
        // pass through to rollPercent, which clamps them.
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] >= 9 ) && ( chanceSix     != 100 ) ) { chanceSix -= 20; }
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] >= 9 ) && ( chanceNine    != 100 ) ) { chanceNine  -= 10; }
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] >= 9 ) && ( chanceTwelve  != 100 ) ) { chanceTwelve -= 0; }
        
        // raise the chances when ahead by six or more
        if ( ( game.teamScores[( getOwnSeat(game) ) % 2] - game.teamScores[( getPrevSeat(game) ) % 2] >= 6 ) && ( chanceThree   != 100 ) ) { chanceThree += 20; }
        // chanceThree 80 with teamScores[seat%2] at 8 and the other entry at 2 becomes 100 here,
        // so every roll at stake 3 passes.
        if ( ( game.teamScores[( getOwnSeat(game) ) % 2] - game.teamScores[( getPrevSeat(game) ) % 2] >= 6 ) && ( chanceSix     != 100 ) ) { chanceSix += 20; }
        if ( ( game.teamScores[( getOwnSeat(game) ) % 2] - game.teamScores[( getPrevSeat(game) ) % 2] >= 6 ) && ( chanceNine    != 100 ) ) { chanceNine  += 10; }
        if ( ( game.teamScores[( getOwnSeat(game) ) % 2] - game.teamScores[( getPrevSeat(game) ) % 2] >= 6 ) && ( chanceTwelve  != 100 ) ) { chanceTwelve += 5; }
        
        // lower the chances when behind by six or more
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] - game.teamScores[( getOwnSeat(game) ) % 2] >= 6 ) && ( chanceThree   != 100 ) ) { chanceThree -= 20; }
        // chanceThree 80 with the other entry at 9 and teamScores[seat%2] at 2 loses 20 in the
        // first block and 20 here, leaving 40.
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] - game.teamScores[( getOwnSeat(game) ) % 2] >= 6 ) && ( chanceSix     != 100 ) ) { chanceSix -= 10; }
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] - game.teamScores[( getOwnSeat(game) ) % 2] >= 6 ) && ( chanceNine    != 100 ) ) { chanceNine  -= 10; }
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] - game.teamScores[( getOwnSeat(game) ) % 2] >= 6 ) && ( chanceTwelve  != 100 ) ) { chanceTwelve -= 5; }
        
        
        // final calculation for the current stake
        if ( ( game.stake == 3  ) && ( rollPercent(chanceThree)   ) ) { return true; }
        if ( ( game.stake == 6  ) && ( rollPercent(chanceSix)     ) ) { return true; }
        if ( ( game.stake == 9  ) && ( rollPercent(chanceNine)    ) ) { return true; }
        if ( ( game.stake == 12 ) && ( rollPercent(chanceTwelve)  ) ) { return true; }
        return false;        
    }
    
    /**
     * Shifts chanceInt by 25 for a six-point lead either way, lets the listed score situations
     * force it to 100, clamps to 0..100 and rolls once. chanceInt 70 with teamScores[seat%2] at 8
     * and the other entry at 2 becomes 95 unless a stake rule forces 100.
     */
    private boolean rollThreshold( GameState game, int chanceInt ) {
        // if we are ahead by six, begin to push
        if ( ( game.teamScores[( getOwnSeat(game) ) % 2] - game.teamScores[( getPrevSeat(game) ) % 2] >= 6 ) ) { chanceInt += 25; }
        // if they are ahead by six, partially fold
        if ( ( game.teamScores[( getPrevSeat(game) ) % 2] - game.teamScores[( getOwnSeat(game) ) % 2] >= 6 ) ) { chanceInt -= 25; }
        
        // if we are at 10 and they are at five or less
        if ( ( game.teamScores[( getOwnSeat(game) ) % 2] == 10 ) && ( game.teamScores[( getPrevSeat(game) ) % 2] <= 5 ) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) { chanceInt = 100; }
                        
        // raised stakes close to the score limit always go through
        if ( ( game.stake == 6  ) && ( game.teamScores[( getPrevSeat(game) ) % 2] >= 9 ) ) { chanceInt = 100; }
        // The score of teamScores[(seat-1)%2] needed to force 100 falls as the stake rises: 9 at
        // stake 6, 6 at stake 9, 3 at stake 12; stake 3 has no such rule. These overrides come
        // after the lead adjustments and so replace them.
        if ( ( game.stake == 9  ) && ( game.teamScores[( getPrevSeat(game) ) % 2] >= 6 ) ) { chanceInt = 100; }
        if ( ( game.stake == 12 ) && ( game.teamScores[( getPrevSeat(game) ) % 2] >= 3 ) ) { chanceInt = 100; }
        
        // keep the chance within 0..100
        if ( chanceInt > 100 ) { chanceInt = 100; }
        if ( chanceInt < 0   ) { chanceInt = 0; }
        
        // if we make our chance, return true
        if ( ( Math.abs( rng.nextInt() ) % 100 + 1 ) <= chanceInt ) {
            return true;
        }
        return false;
    }
    
    /**
     * True when the local team won the first trick: game.tricksWon[0] is 1 with seat 1 or 3, or 2
     * with seat 2 or 4. Always false in round 0.
     */
    private static boolean wonFirstTrick(GameState game) {
        if ( game.round == 0 ) {
            return false;
        }
        
        int tricksWon = game.tricksWon[0];
        int seat      = game.seat;
        
        if ( ( tricksWon == 1 ) && ( ( seat == 1 ) || ( seat == 3 ) ) ) {
            return true;
        }
        
        if ( ( tricksWon == 2 ) && ( ( seat == 2 ) || ( seat == 4 ) ) ) {
            return true;
        }
        
        return false;
    }
    
    /**
     * True when the trick at index trick of game.tricksWon (0 for the first) was a tie, result 3.
     * Round 0 always gives false.
     */
    private static boolean isTrickTied(GameState game, int trick) {
        if ( game.round == 0 ) {
            return false;
        }
        
        if ( game.tricksWon[trick] == 3 ) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Round 1 at seat offset 0. On 75 percent of calls a tierSeven top card with a tierThree card
     * elsewhere returns that tierThree card, a top card of tier four to six returns itself, and
     * anything else gives the weakest card; the other 25 percent give the weakest card outright.
     */
    private int chooseEarlyCard(GameState game) {
        if ( rollPercent(75) ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFour  ) ||
                 ( getCardTier( game.hand[seatOrder[0]], game ) == tierFive  ) ||
                 ( getCardTier( game.hand[seatOrder[0]], game ) == tierSix   ) ) {
                     return seatOrder[0];
                 }
            
            return seatOrder[2];
        }
        
        return seatOrder[2];
    } 
    
    /**
     * Round 1 at seat offset 1, keyed on the tier of the strongest card. Tier four or more goes
     * straight to pickWeakestWinner; tier three tries the tierSeven/tierThree pairing first. Tiers
     * two, one and none run their checks only after passing an 80, 70 or 60 percent roll.
     */
    private int chooseMidCard(GameState game) {
        if ( getLeadTier(game) >= tierFour ) {
            return pickWeakestWinner(game);
        }
        
        if ( getLeadTier(game) == tierThree ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            return pickWeakestWinner(game);
        }
        
        // Checks run in priority order: a tierSeven with a tierThree or tierTwo card behind it,
        // then tierFour, tierFive and tierSix cards across the three slots, then a top card of
        // tier three or two, and finally the weakest card.
        if ( ( getLeadTier(game) == tierTwo ) && ( rollPercent(80) ) ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierTwo ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierTwo ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFour ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFour ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFour ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFive ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFive ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFive ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSix  ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierSix  ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierThree ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierTwo   ) ) { return seatOrder[0]; }
            return seatOrder[2];
        }
        
        // Same ordering as the tierTwo branch with tierOne cards behind a tierSeven added, taken
        // on a 70 percent roll.
        if ( ( getLeadTier(game) == tierOne ) && ( rollPercent(70) ) ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierTwo ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierTwo ) ) { return seatOrder[2]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierOne ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierOne ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFour ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFour ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFour ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFive ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFive ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFive ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSix  ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierSix  ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierThree ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierTwo   ) ) { return seatOrder[0]; }
            
            return seatOrder[2];
        }
        
        // With no tiered top card, a 60 percent roll tests tier four through six first and the
        // tierSeven pairing last.
        if ( ( getLeadTier(game) == tierNone ) && ( rollPercent(60) ) ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFour ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFour ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFour ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFive ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFive ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFive ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSix  ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierSix  ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            
            return seatOrder[2];
        }
        
        return seatOrder[2];
    } 
    
    /**
     * Round 1 at seat offset 2. When the getNextSeat index already holds an unmatched best card
     * and the hand has any tiered card, the weakest card is returned; otherwise the tier of the
     * strongest card selects a branch, with no random roll except the 50 percent split on a
     * tierSix second card.
     */
    private int chooseLateCard(GameState game) {
        if ( ( isNextSeatLeading(game) ) && ( getLeadTier(game) >= tierOne ) ) {
            return seatOrder[2];
        }
        
        // With tier four or more a tierSeven is returned directly instead of searching for the
        // cheapest winner with pickWeakestWinner.
        if ( getLeadTier(game) >= tierFour ) {
            if ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) { return seatOrder[0]; }
            return pickWeakestWinner(game);
        }
        
        if ( getLeadTier(game) == tierThree ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier(game) ) ) {
                return seatOrder[0];
            }
            return seatOrder[2];
        }
        
        if ( getLeadTier(game) == tierTwo ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierTwo ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierTwo ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFour ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFour ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFour ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFive ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFive ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFive ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSix  ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierSix  ) ) { if ( rollPercent(50) ) { return seatOrder[0]; } return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier(game) ) ) {
                return seatOrder[0];
            }
            
            return seatOrder[2];
        }
        
        if ( getLeadTier(game) <= tierOne ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierThree ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierThree ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierTwo ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierTwo ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierOne ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[2]], game ) == tierOne ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFour ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFour ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFour ) ) { return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierFive ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierFive ) ) { return seatOrder[1]; }
            if ( ( getCardTier( game.hand[seatOrder[2]], game ) == tierFive ) ) { return seatOrder[0]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSix  ) ) { return seatOrder[0]; }
            if ( ( getCardTier( game.hand[seatOrder[1]], game ) == tierSix  ) ) { if ( rollPercent(50) ) { return seatOrder[0]; } return seatOrder[2]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) ) { return seatOrder[1]; }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier(game) ) ) {
                return seatOrder[0];
            }
            
            return seatOrder[2];
        }
        
        return seatOrder[0];
    } 
    
    /**
     * Round 1 at seat offset 3. Returns the weakest card when hasDuplicateOnBoard finds a
     * cross-pair tie or the getNextSeat index holds the best card; otherwise pickWinnerOrTie
     * returns the cheapest card that wins or ties.
     */
    private int chooseFallback(GameState game) {
        if ( ( isNextSeatLeading(game) ) || ( hasDuplicateOnBoard(game) ) ) {
            return seatOrder[2];
        }
        return pickWinnerOrTie(game);
    }
    
    /**
     * Round 2 at seat offset 0. Returns a hand index, -1, or a hand index plus 10, passed back
     * unchanged by choosePlay. A tied first trick (isTrickTied index 0) is handled first, then
     * hasWinningStart, then a ladder on the tiers of the two strongest cards.
     */
    private int chooseRoundPlay(GameState game) {
        if ( isTrickTied(game, 0) ) {
            // rollOdds with all chances at 100 holds whenever the stake is 3, 6, 9 or 12, so after
            // a tied first trick a tierSeven top card returns -1 at those stakes; tier four or
            // more rolls 30, 10, 3 or 1 percent instead.
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) { return -1; }
            else if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= tierFour  ) && ( rollOdds( game, 30, 10, 3, 1 ) ) ) {
                return -1;
            }
            
            return seatOrder[0];
        }
                
        if ( hasWinningStart(game) ) {
            // A second card of tierOne or above always takes the +10 form; a lower one gets it on
            // a coin flip and is returned plain otherwise.
            if ( getCardTier( game.hand[seatOrder[1]], game ) >= tierOne  ) { return ( seatOrder[1]+10 ); }
            if ( rollPercent(50) ) {
                return ( seatOrder[1]+10 );
            }
            return seatOrder[1];
        }        
        
        // Two cards of tierThree or better return -1 on chances of 80, 10, 1 and 0 for stakes 3,
        // 6, 9 and 12, and the second-strongest card otherwise.
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= tierThree  ) && ( getCardTier( game.hand[seatOrder[1]], game ) >= tierThree ) ) {
            if ( rollOdds( game, 80, 10, 1, 0 ) ) {
                return -1;
            }
        
            return seatOrder[1];
        }
        
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= tierOne    ) && ( getCardTier( game.hand[seatOrder[1]], game ) >= tierOne ) ) {
            return seatOrder[1];
        }
            
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= tierOne    ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierNone ) ) {
            // A 25 percent roll switches the second card to its +10 form; when neither top card is
            // tiered the same switch below uses 10 percent.
            if ( rollPercent(25) ) {
                return ( seatOrder[1]+10 );
            }
            
            return seatOrder[1];
        }
            
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierNone   ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierNone ) ) {
            if ( rollPercent(10) ) {
                return ( seatOrder[1]+10 );
            }
            
            return seatOrder[1];
        }
        
        return seatOrder[0];
    }    
    
    /**
     * Round 2 at seat offset 1. Without a tied first trick it simply returns the second-strongest
     * card. After a tie, a tierSeven top card returns -1 at stakes 3, 6, 9 or 12, and the
     * remaining checks compare the top card's tier with getLeadTier to pick the top or second
     * card.
     */
    private int chooseSimplePlay(GameState game) {
        if ( isTrickTied(game, 0) ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) { return -1; }
            else if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= tierFour  ) && ( getCardTier( game.hand[seatOrder[0]], game ) > getLeadTier(game) ) && ( rollOdds( game, 50, 15, 5, 1 ) ) ) {
                return -1;
            }
            
            if ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier(game) ) {
                return seatOrder[0];
            }
            
            return seatOrder[1];
        }
        
        return seatOrder[1];
    }
    
    /**
     * Round 2 at seat offset 2. After a tied first trick it works like chooseSimplePlay but also
     * weighs whether the getNextSeat index holds the best card. Otherwise hasWinningStart is
     * tried, then a ladder from tierThree down to tierNone where each rung first defers with the
     * +10 form of the second card if the getNextSeat index holds an unmatched best card, then may
     * return -1 on a roll unless hasFinishingSet is true.
     */
    private int chooseBalancedPlay(GameState game) {
        if ( isTrickTied(game, 0) ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) { return -1; }
            else if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= tierFour  ) && ( getCardTier( game.hand[seatOrder[0]], game ) > getLeadTier(game) ) && ( rollOdds( game, 50, 15, 5, 1 ) ) ) {
                return -1;
            }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier(game) ) && ( getNextSeat(game) != getBestSeat( game ) ) ) {
                return seatOrder[0];
            }
            else if ( ( getCardTier( game.hand[seatOrder[0]], game ) > getLeadTier(game) ) && ( getNextSeat(game) == getBestSeat( game ) ) ) {
                return seatOrder[0];
            }
            
            return seatOrder[1];
        }
           
        // Same winning-start handling as chooseRoundPlay: the +10 form of the second card when it
        // is tierOne or better, otherwise a coin flip between that form and the plain index.
        if ( hasWinningStart(game) ) {
            if ( getCardTier( game.hand[seatOrder[1]], game ) >= tierOne  ) { return ( seatOrder[1]+10 ); }
            if ( rollPercent(50) ) {
                return ( seatOrder[1]+10 );
            }
            return seatOrder[1];
        }
        if ( ( isNextSeatLeading(game) ) && ( getLeadTier( game ) >= tierThree ) ) {
            return ( seatOrder[1]+10 );
        }

        // At stake 3 with no score adjustments, a tierThree top card returns -1 on 90 percent of
        // calls when no finishing set is on the board and the top card otherwise. hasFinishingSet
        // runs only after the roll passes, because && stops at the first false.
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= tierThree ) && ( getCardTier( game.hand[seatOrder[0]], game ) >= (getLeadTier( game )) ) ) {
            // if we don't have to cook our finishing set
            if ( ( rollOdds( game, 90, 30, 1, 0 )   ) && ( !( hasFinishingSet( game ) ) ) ) {
                return -1;
            }
            
            return seatOrder[0];
        }
        if ( ( isNextSeatLeading(game) ) && ( getLeadTier( game ) == tierTwo ) ) {
            return ( seatOrder[1]+10 );
        }
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierTwo ) && ( getCardTier( game.hand[seatOrder[0]], game ) >= (getLeadTier( game )) ) ) {
            // if we don't have to cook our finishing set
            if ( ( rollOdds( game, 75, 20, 1, 0 )   ) && ( !( hasFinishingSet( game ) ) ) ) {
                return -1;
            }
            
            return seatOrder[0];
        }
        if ( ( isNextSeatLeading(game) ) && ( getLeadTier( game ) == tierOne ) ) {
            return ( seatOrder[1]+10 );
        }
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierOne ) && ( getCardTier( game.hand[seatOrder[0]], game ) >= (getLeadTier( game )) ) ) {
            // if we don't have to cook our finishing set
            if ( ( rollOdds( game, 60, 10, 1, 0 )   ) && ( !( hasFinishingSet( game ) ) ) ) {
                return -1;
            }
            
            return seatOrder[0];
        }
        // Lowest rung, with chances of 20, 5, 1 and 0; when it does not return -1 it falls back to
        // the top card or the second card.
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierNone ) ) {
            // if we don't have to cook our finishing set
            if ( ( rollOdds( game, 20, 5, 1, 0 )   ) && ( !( hasFinishingSet( game ) ) ) ) {
                return -1;
            }
            
            if ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier(game) ) {
                return seatOrder[0];
            }
            
            return seatOrder[1];
        }    
                    
        return seatOrder[0];
    }
    
    
    /**
     * Round 2 at seat offset 3. After a tied first trick the top card is returned only when its
     * tier reaches getLeadTier and the getNextSeat index does not hold the best card, and the
     * second card otherwise. Without a tie, the +10 form of the second card answers an unmatched
     * best card at the getNextSeat index; pickWeakestWinner handles everything else.
     */
    private int chooseDefensivePlay(GameState game) {
        if ( isTrickTied(game, 0) ) {
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) > getLeadTier(game) ) && ( getNextSeat(game) != getBestSeat( game ) ) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) {
                return -1;
            }
            
            if ( ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier(game) ) && ( getNextSeat(game) != getBestSeat( game ) ) ) {
                return seatOrder[0];
            }
            
            return seatOrder[1];
        }
           
        if ( isNextSeatLeading(game) ) {
            return ( seatOrder[1]+10 );
        }
        
        return pickWeakestWinner(game);
    }
    
    
    /**
     * Round 3 at seat offset 0. A tied second trick (isTrickTied index 1) returns the top card at
     * once. Otherwise hasWinningStart returns -1 at stakes 3, 6, 9 or 12, and a top card above
     * tierThree may return -1 on chances of 45, 5, 1 and 0.
     */
    private int chooseLowPlay(GameState game) {
        if ( isTrickTied(game, 1) ) {
            return seatOrder[0];
        }
        
        if ( hasWinningStart(game) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) {
            return -1;
        }        
        
        if ( getCardTier( game.hand[seatOrder[0]], game ) > tierThree ) {
            if ( rollOdds( game, 45, 5, 1, 0 ) ) {
                return -1;
            }
        }
        
        return seatOrder[0];
    }
    
    
    /**
     * Round 3 at seat offset 1. Shares the tie and hasWinningStart steps with chooseLowPlay; after
     * them a top card of tierThree or better may return -1 on chances of 45, 10, 1 and 0 unless
     * hasFinishingSet is true.
     */
    private int chooseMidPlay(GameState game) {
        if ( isTrickTied(game, 1) ) {
            return seatOrder[0];
        }
        
        if ( hasWinningStart(game) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) {
            return -1;
        }        
        
        if ( getCardTier( game.hand[seatOrder[0]], game ) < getLeadTier( game ) ) {
            return ( seatOrder[0]+10 );
        }
        
        else if ( getCardTier( game.hand[seatOrder[0]], game ) >= tierThree ) {
            // if we don't have to cook our finishing set
            if ( ( rollOdds( game, 45, 10, 1, 0 )   ) && ( !( hasFinishingSet( game ) ) ) ) {
                return -1;
            }
        }
        
        return seatOrder[0];
    }
    
    /**
     * Round 3 at seat offset 2. After the tie and hasWinningStart steps it rolls 10, 2, 1, 0 when
     * the getNextSeat index holds an unmatched best card and the top card is tierThree or better,
     * otherwise 20, 5, 1, 0 unless the top card is tierSeven or a finishing set is on the board. A
     * final check forces -1 when teamScores[seat%2] is 10 and the other entry is 5 or less.
     */
    private int chooseHighPlay(GameState game) {
        if ( isTrickTied(game, 1) ) {
            return seatOrder[0];
        }
        
        if ( hasWinningStart(game) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) {
            return -1;
        }        
        
        if ( ( isNextSeatLeading( game ) ) && ( getLeadTier(game) >= tierThree ) ) {
            if ( rollOdds( game, 10, 2, 1, 0 ) ) {
                return -1;
            }
        }
        else if ( getCardTier( game.hand[seatOrder[0]], game ) <= getLeadTier( game ) ) {
            // if we don't have to cook our finishing set
            if ( ( rollOdds( game, 20, 5, 1, 0 )   ) && ( !( getLeadTier(game) == tierSeven ) ) && ( !( hasFinishingSet( game ) ) ) ) {
                return -1;
            }
        }
        else {
            if ( getCardTier( game.hand[seatOrder[0]], game ) > tierThree  ) {
                if ( rollOdds( game, 50, 5, 1, 0 ) ) {
                    return -1;
                }
            }
        
            if ( getCardTier( game.hand[seatOrder[0]], game ) == tierThree ) {
                if ( rollOdds( game, 25, 8, 1, 0 ) ) {
                    return -1;
                }
            }
        }
        
        // if we are at ten and they are at five or less
        if ( (  ( game.teamScores[( getOwnSeat(game) ) % 2] == 10 ) && ( game.teamScores[( getPrevSeat(game) ) % 2] <= 5 ) ) ) {
            // if we don't have to cook our finishing set
            if ( ( !( hasFinishingSet( game ) ) ) && ( rollOdds( game, 100, 100, 100, 100 )   ) ) {
                return -1;
            }
        }

        return seatOrder[0];
    }
    
    /**
     * Round 3 at seat offset 3. A tied second trick plus a hand card strictly stronger than the
     * best on the board returns -1 at stakes 3, 6, 9 or 12. After that, the rolls on the top
     * card's tier are skipped while the getNextSeat index holds the best card, and the score check
     * at ten repeats chooseHighPlay's.
     */
    private int chooseFinalPlay(GameState game) {
        if ( ( isTrickTied(game, 1) ) && ( canBeatBest(game, false) ) ) {
            if ( rollOdds( game, 100, 100, 100, 100 ) ) {
                return -1;
            }
        }
        
        if ( getCardTier( game.hand[seatOrder[0]], game ) < getLeadTier( game ) ) {
            // if we don't have to cook our finishing set
            if ( ( rollOdds( game, 15, 3, 1, 0 )   ) && ( !( hasFinishingSet( game ) ) ) && ( getNextSeat(game) != getBestSeat( game ) ) ) {
                return -1;
            }
        }
        else if ( getCardTier( game.hand[seatOrder[0]], game ) >= getLeadTier( game ) ) {
            if ( ( rollOdds( game, 100, 100, 100, 100 )   ) && ( getNextSeat(game) != getBestSeat( game ) ) ) {
                return -1;
            }
        }
        
        // if we are at ten and they are at five or less
        if ( (  ( game.teamScores[( getOwnSeat(game) ) % 2] == 10 ) && ( game.teamScores[( getPrevSeat(game) ) % 2] <= 5 ) ) ) {
            // if we don't have to cook our finishing set
            if ( ( !( hasFinishingSet( game ) ) ) && ( rollOdds( game, 100, 100, 100, 100 )   ) ) {
                return -1;
            }
        }
        
        return seatOrder[0];
    }
    
    /**
     * Round 1 dispatch by getSeatOffset, after one shortcut: a tierSeven and a tierSix as the two
     * strongest cards return the weakest card. An offset outside 0..3 returns the strongest card.
     */
    private int chooseOneCardPlay(GameState game) {
        if ( ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) && ( getCardTier( game.hand[seatOrder[1]], game ) == tierSix ) ) { return seatOrder[2]; }
        
        switch ( getSeatOffset(game) ) {
            case 0:
                return chooseEarlyCard ( game );
            case 1:
                return chooseMidCard   ( game );
            case 2:
                return chooseLateCard( game );
            case 3:
                return chooseFallback( game );
        }
        
        return seatOrder[0];
    }    
    
    /**
     * Round 2 dispatch by getSeatOffset; an offset outside 0..3 returns the strongest card.
     */
    private int chooseTwoCardPlay(GameState game) {
        switch ( getSeatOffset(game) ) {
            case 0:
                return chooseRoundPlay( game );
            case 1:
                return chooseSimplePlay( game );
            case 2:
                return chooseBalancedPlay( game );
            case 3:
                return chooseDefensivePlay( game );
        }
        
        return seatOrder[0];
    }
    
 
    private int chooseThreeCardPlay(GameState game) {
        switch ( getSeatOffset(game) ) {
            case 0:
                return chooseLowPlay( game );
            case 1:
                return chooseMidPlay( game );
            case 2:
                return chooseHighPlay( game );
            case 3:
                return chooseFinalPlay( game );
        }
        
        return seatOrder[0];
    }
    
    /**
     * Returns a hand index, -1 or a hand index plus 10 for rounds 1 to 3, and 0 for any other
     * round.
     */
    public final int choosePlay(GameState game) {
        // Must come first: every helper below reads seatOrder, which would otherwise still hold
        // the order from the previous call or its initial zeros.
        sortSeats( game );
        
        switch ( game.round ) {
            case 1:
                return chooseOneCardPlay( game );
            case 2:
                return chooseTwoCardPlay( game );
            case 3:
                // && binds tighter than ||, so -1 comes back after a tied second trick when either
                // hasWinningStart holds at stakes 3, 6, 9 or 12, or a hand card strictly beats the
                // best card, the top card is tier four to six and a roll of 50, 10, 1 or 0 percent
                // passes.
                if ( ( isTrickTied(game, 1) ) &&
                     ( ( ( hasWinningStart(game) ) && ( rollOdds( game, 100, 100, 100, 100 ) ) ) ||
                       ( canBeatBest(game, false) ) && ( ( getLeadTier( game ) == tierFour ) || ( getLeadTier( game ) == tierFive ) || ( getLeadTier( game ) == tierSix ) ) && ( rollOdds( game, 50, 10, 1, 0 ) ) ) ) {
                    return -1;
                }
                return chooseThreeCardPlay( game );
        }
        
        return 0;
    }
    
    /**
     * Returns the bid decision after sorting the hand. hasWinningStart ends the decision with true
     * in any round; rounds 1 to 3 then run their own ladders, sure cases first and rolled cases
     * through rollThreshold after them, and any other round returns false.
     */
    public final boolean shouldBid(GameState game) {
        sortSeats( game );
        
        // good round start... make it
        if ( hasWinningStart( game ) ) {
            return true;
        }
        
        switch ( game.round ) {
            case 1:
                // if we can always make it, make it.
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) >= tierThree ) && ( isUnchallenged(game) ) && ( getBestTier(game) >= tierThree ) ) {
                    return true;
                }
                
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierThree ) && ( isUnchallenged(game) ) && ( getBestTier(game) >= tierThree ) ) {
                    return true;
                }
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierTwo ) && ( isUnchallenged(game) ) && ( getBestTier(game) > tierThree ) ) {
                    return true;
                }
                // two strong cards in hand
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) > tierThree ) && ( getCardTier( game.hand[seatOrder[1]] , game ) >= tierThree ) ) {
                    return true;
                }
                
                // An unmatched best card above tierThree in the getPrevSeat/getNextSeat pair
                // passes at 70 percent before adjustment; a failed roll still reaches the
                // tierThree-or-better check below at 75 percent, giving a second chance.
                if ( ( isUnchallenged(game) ) && ( getBestTier(game) > tierThree ) ) {
                    if ( ( rollThreshold( game, 70   ) ) ) {
                        return true;
                    }
                }
                
                if ( ( isUnchallenged(game) ) && ( getBestTier(game) >= tierThree ) ) {
                    if ( ( rollThreshold( game, 75   ) ) ) {
                        return true;
                    }
                }
                
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) > tierThree ) ) {
                    if ( ( rollThreshold( game, 90   ) ) ) {
                        return true;
                    }
                }
                
                // if we have two threes, make it often
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierThree ) && ( getCardTier( game.hand[seatOrder[1]] , game ) == tierThree ) ) {
                    // Checks for a tierThree top card come in falling chances, 80 with a second
                    // tierThree card, then 60 and 20, so a single tierThree card gets two rolls.
                    if ( ( rollThreshold( game, 80   ) ) ) {
                        return true;
                    }
                }
                // if we have one three, make it sometimes
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierThree ) ) {
                    if ( ( rollThreshold( game, 60   ) ) ) {
                        return true;
                    }
                }
                            
                // one more try with a three
                if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierThree ) ) {
                    if ( ( rollThreshold( game, 20   ) ) ) {
                        return true;
                    }
                }
                 
                return false;
                
            case 2:
                // After winning the first trick, a best card of tierThree or better in the
                // getPrevSeat/getNextSeat pair, or any top card of tierTwo or better, bids
                // outright; a tierTwo best card in that pair is the only rolled case, at 50
                // percent.
                if ( wonFirstTrick(game) ) {                
                    if ( ( ( isTeamLeading(game) ) && ( getBestTier(game) >= tierThree ) ) ) {
                        return true;
                    }
                    if ( ( ( isTeamLeading(game) ) && ( getBestTier(game) == tierTwo ) ) ) {
                        if ( ( rollThreshold( game, 50   ) ) ) {
                            return true;
                        }
                    }
                    // if we have a two or better, just go for it
                    if ( ( getCardTier( game.hand[seatOrder[0]] , game ) >= tierTwo ) ) {
                        return true;
                    }
                }
                
                else {
                    // In round 2 with the first trick not won, a finishing set always stops the bid
                    // before hand strength is looked at.
                    if ( ( hasFinishingSet(game) ) ) {
                        return false;
                    }
                    
                    // After a tied first trick a tierSeven top card bids outright; the next two
                    // checks roll 70 and 50 percent for a strong top card or an unmatched strong
                    // best card in the pair.
                    if ( ( isTrickTied(game, 0) ) && ( getCardTier( game.hand[seatOrder[0]], game ) == tierSeven ) ) {
                        return true;
                    }
                    
                    if ( ( isTrickTied(game, 0) ) && ( getCardTier( game.hand[seatOrder[0]] , game ) >= tierThree ) && ( getCardTier( game.hand[seatOrder[0]] , game ) >= getBestTier( game ) ) ) {
                        if ( rollThreshold( game, 70 ) ) {
                            return true;
                        }
                    }               

                    if ( ( isTrickTied(game, 0) ) && ( isUnchallenged(game) ) && ( getBestTier(game) >= tierThree ) ) {
                        if ( rollThreshold( game, 50 ) ) {
                            return true;
                        }
                    }
                    
                    if ( ( getCardTier( game.hand[seatOrder[0]] , game ) >= tierThree ) ) {
                        if ( ( isUnchallenged(game) ) && ( getBestTier(game) >= tierThree ) ) {
                            return true;
                        }
                    }
                                
                    if ( ( getCardTier( game.hand[seatOrder[0]] , game ) > tierThree ) && ( getCardTier( game.hand[seatOrder[1]] , game ) >= tierThree ) ) {
                        if ( !( hasFinishingSet(game) ) ) {
                            return true;
                        }
                    }
                    
                    // if we have one seven make it sometimes
                    if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierSeven ) ) {
                        if ( ( rollThreshold( game, 40   ) ) ) {
                            return true;
                        }
                    }
                    
                    if ( ( getCardTier( game.hand[seatOrder[0]] , game ) > tierThree ) ) {
                        if ( !( hasFinishingSet(game) ) ) {
                            if ( ( rollThreshold( game, 30) ) ) {
                                return true;
                            }
                        }
                    }
                    
                    if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierThree ) ) {
                        if ( !( hasFinishingSet(game) ) ) {
                            if ( ( rollThreshold( game, 15   ) ) ) {
                                return true;
                            }
                        }
                    }                    
                }
                
                return false;
            case 3:
                if ( ( hasFinishingSet( game ) ) ) {
                    return false;
                }
                
                // good round start... make it
                if ( hasWinningStart( game )  ) {
                    return true;
                }
                
                // never bid from these seat positions
                if ( ( getSeatDistance( game ) == 0 ) && ( getSeatGap(game) == 1 ) ) {
                     // With dealer 1, seat 1 and leader 2, getSeatDistance is 0 and getSeatGap is
                     // 1, so this refusal applies; the next test refuses distance 1 with gap 2.
                     return false;
                }
                
                if ( ( getSeatDistance( game ) == 1 ) && ( getSeatGap(game) == 2 ) ) {
                     return false;
                }
                
                // With the first trick won, a best card in the getPrevSeat/getNextSeat pair rolls
                // 80, 60 or 40 percent for tiers above three, three and two; afterwards a
                // seat-distance gate allows rolls based on the top hand card.
                if ( wonFirstTrick(game) ) {                
                    if ( ( ( isTeamLeading( game ) ) && ( getBestTier(game) > tierThree ) ) ) {
                        if ( rollThreshold( game, 80   ) ) {
                            return true;
                        }
                    }
                    if ( ( ( isTeamLeading( game ) ) && ( getBestTier(game) == tierThree ) ) ) {
                        if ( rollThreshold( game, 60   ) ) {
                            return true;
                        }
                    }
                    if ( ( ( isTeamLeading( game ) ) && ( getBestTier(game) == tierTwo ) ) ) {
                        if ( rollThreshold( game, 40   ) ) {
                            return true;
                        }
                    }
                    
                    // Open only when getSeatDistance exceeds getSeatGap and no finishing set is on
                    // the board; hand tiers above three, three and two then roll 80, 60 and 30
                    // percent.
                    if ( ( getSeatDistance(game) > getSeatGap(game) ) && ( !( hasFinishingSet( game ) ) ) ) {
                        if ( ( getCardTier( game.hand[seatOrder[0]] , game ) > tierThree ) ) {
                            if ( rollThreshold( game, 80   ) ) {
                                return true;
                            }
                        }
                    
                        if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierThree ) ) {
                            if ( rollThreshold( game, 60   ) ) {
                                return true;
                            }
                        }
                        
                        if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierTwo ) ) {
                            if ( ( rollThreshold( game, 30   ) ) ) {
                                return true;
                            }
                        }
                    }
                }
                else {
                    // Without a first-trick win, a tied second trick with an unmatched best card
                    // in the pair bids outright; the rolls that follow fall with the best card's
                    // tier from 75 through 50 and 20 down to 8 percent.
                    if ( isTrickTied( game, 1 ) && ( isUnchallenged(game) ) ) {
                        return true;
                    }
                    if ( ( isUnchallenged(game) ) && ( getBestTier(game) > tierThree ) ) {
                        if ( ( rollThreshold( game, 75   ) ) ) {
                            return true;
                        }
                    }
                    if ( ( isUnchallenged(game) ) && ( getBestTier(game) == tierThree ) ) {
                        if ( ( rollThreshold( game, 50   ) ) ) {
                            return true;
                        }
                    }
                    if ( ( isUnchallenged(game) ) && ( getBestTier(game) == tierTwo ) ) {
                        if ( ( rollThreshold( game, 20   ) ) ) {
                            return true;
                        }
                    }
                    if ( ( isUnchallenged(game) ) && ( getBestTier(game) <= tierOne ) ) {
                        if ( ( rollThreshold( game, 8   ) ) ) {
                            return true;
                        }
                    }
                    
                    
                    if ( ( getSeatDistance(game) > getSeatGap(game) ) && ( !( hasFinishingSet( game ) ) ) ) {
                        if ( ( getCardTier( game.hand[seatOrder[0]] , game ) > tierThree ) ) {
                            if ( rollThreshold( game, 70   ) ) {
                                return true;
                            }
                        }
                        
                        if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierThree ) ) {
                            if ( rollThreshold( game, 50   ) ) {
                                return true;
                            }
                        }
                        
                        if ( ( getCardTier( game.hand[seatOrder[0]] , game ) == tierTwo ) ) {
                            if ( rollThreshold( game, 20   ) ) {
                                return true;
                            }
                        }
                    }
                }
                
                return false;
        }
        
        return false;
    }

    /**
     * Reads indexes 0..2 of both game.hand and partnerCards, so each needs at least three cards.
     * sevenCount counts tiers above tierThree, threeCount exactly tierThree, and otherCount
     * exactly tierTwo. The score used is teamScores[game.seat % 2].
     */
    public final boolean isFavourable(Card[] partnerCards, GameState game) {
        // Every branch of the chain below assigns this, so the starting value never reaches the
        // return.
        boolean shouldCall = true;
        int sevenCount     = 0;
        int threeCount     = 0;
        int otherCount     = 0;
        
        // look at my cards
        for ( int cards = 0; cards <= 2; cards++ ) {
            // Each card lands in at most one tally: above tierThree, exactly tierThree or exactly
            // tierTwo. tierOne and tierNone cards are not counted at all.
            if ( getCardTier( game.hand[cards], game ) > tierThree ) {
                sevenCount += 1;
            }
            if ( getCardTier( game.hand[cards], game ) == tierThree ) {
                threeCount += 1;
            }
            if ( getCardTier( game.hand[cards], game ) == tierTwo ) {
                otherCount += 1;
            }
            
            // look at the partner's cards
            if ( getCardTier( partnerCards[cards], game ) > tierThree ) {
                sevenCount += 1;
            }
            if ( getCardTier( partnerCards[cards], game ) == tierThree ) {
                threeCount += 1;
            }
            if ( getCardTier( partnerCards[cards], game ) == tierTwo ) {
                otherCount += 1;
            }
        }
        
        // strong combinations are always favourable
        if ( ( ( sevenCount >= 2 ) ||
               ( threeCount >= 2 ) ||
               ( ( threeCount >= 1 ) &&
                 ( otherCount >= 2 ) ) ||
               ( ( sevenCount >= 1 ) &&
                 ( threeCount >= 1 ) ) ||
               ( ( sevenCount >= 1 ) &&
                 ( otherCount >= 1 ) ) ) ) {
            // Own tiers 7, 0, 0 with partner tiers 2, 0, 0 give sevenCount 1 and otherCount 1,
            // which is favourable at any score.
            shouldCall = true;
        }
        
        // with a score of seven or eight
        else if ( ( ( game.teamScores[(game.seat)%2] > 6 ) &&
                    ( game.teamScores[(game.seat)%2] < 9 ) &&
                    ( sevenCount >= 1 ) &&
                    ( otherCount >= 1 ) ) ) {
            shouldCall = true;
        }
        else if ( ( game.teamScores[(game.seat)%2] > 6 ) &&
                  ( game.teamScores[(game.seat)%2] < 9 ) ) {
            // At a score of 7 or 8 anything short of the strong combinations is unfavourable; a
            // single tierThree card across both hands gives false here.
            shouldCall = false;
        }
        
        // with a score of six or less, one useful card is enough
        else if ( ( game.teamScores[(game.seat)%2] <= 6 ) &&
                  ( ( sevenCount >= 1  ) ||
                    ( threeCount >= 1  ) ||
                    ( otherCount >= 2  ) ) ) {
            // At a score of 4, one tierThree card and nothing else gives true, while a lone
            // tierTwo card gives false because otherCount must reach 2.
            shouldCall = true;
        } else {
            // Reached at 9 points or more without a strong combination, and at 6 or less with no
            // card above tierTwo and fewer than two tierTwo cards.
            shouldCall = false;
        }
        
        return shouldCall;
    }
}
