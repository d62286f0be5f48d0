package unnamed;

/**
 * Protocolo de mensagens do jogo:
 * 
 * - M card1 card2 card3 [vira]                      (mao do jogador e a vira)
 * - J player card [T]                               (carta jogada pelo player; T indica carta virada)
 * - R number player                                 (resultado da rodada e o player que a venceu)
 * - O score1 score2                                 (placar das equipes)
 * - T player points                                 (proposta de aposta)
 * - V player T or F                                 (voto do player)
 * - C player                                        (recusar a aposta)
 * - D player points                                 (aposta aceita com a qtd de pontos)
 * - H player T or F                                 (resposta do player)
 * - S                                               (resetar o jogo)
 * - F card1 card2 card3                             (nova mao)
 * - G number                                        (resultado)
 * ---
 * 
 * Classe que recebe as mensagens da rede e chama os metodos da classe Table. E
 * um intermediador entre a table e a rede.
 */
public final class ClientHandler extends GameBase {
	private Client client;
	private Table table;
	private Deck deck;
	private Card upCard;

	/**
	 * The base class handles the start first, then "S" tells the client that the game was reset.
	 */
	public final void onStart(int dealer) {
		super.onStart(dealer);
		client.send("S");
	}

	private static final int[] noValues = null;

	public ClientHandler(Client client) {
		super();
		this.client = client;
	}

	public final void run() {
		getTable().play();
	}

	public final void onCardPlayed(Seat player, Card card) {
		client.send("J " + card + ((card.flipped)?" T":""));
	}

	public final void onRaiseAnswer(Seat player, boolean accepted) {
		client.send("H " + ((accepted)?"T":"F"));
	}

	public final void onTurn(Seat player) {
		if(player.equals(getTable())) {
			client.send("T");
		}
	}

	public final void onRaiseDecision(Seat player, boolean accept) {
		if(player.equals(getTable())) {
			if(accept) {
				client.send("D");
			}
			else {
				// refuse truco
				client.send("C");
			}
		}
	}

	public final void onStateChange(GameState gameState, Seat trucoCaller) {
		// not necessary in this class
	}
	
	/**
	 * Flag one of the "I" line: 'T' when the game is played with the clean deck (no 4, 5, 6, 7).
	 */
	public final boolean isCleanDeck() {
		if(client.status.flags.charAt(0) == 'T')
			return true;
		else
			return false;
	}
	
	/** Flag two: 'T' when the manilhas are fixed, so no vira is dealt. */
	public final boolean hasFixedManilhas() {
		if(client.status.flags.charAt(1) == 'T')
			return true;
		else
			return false;
	}

	/** Translate message to table method call */
	public final void handleMessage(char type, String message) {
		// Fields are split on single spaces. Each case assumes the field count that the protocol
		// above gives for its type.
		String[] msg = Client.split(message, ' ');

		switch(type) {
			case 'M':
				// Each new hand restarts at trick 1 with an empty grid of 3 rounds by 4 seats.
				trick = 1;
				playedCards = new Card[3][4];
				deck = new Deck(isCleanDeck());
				Card[] hand = new Card[3];
				for(int i = 0; i <= 2; i++) {
					hand[i] = new Card(msg[i]);
					deck.add(hand[i]);
				}
				// When flag two is set the message carries no vira, and upCard keeps its value
				// from the previous hand.
				if(!hasFixedManilhas()) {
					// tres cartas + vira
					upCard = new Card(msg[3]);
					deck.add(upCard);
				}
				setUpCard(upCard);
				getTable().hand = hand;
				getTable().startGame();
				break;
			case 'J':
				int seatNumber = Integer.parseInt(msg[0]);
				Seat seat = seatAt(seatNumber);
				Card card;

				// A card played from our own seat is matched by its text against our hand so that
				// the same object is reused.
				if(getTable().turnSeat == seatNumber) {
					card = null;
					// is this from ourselves
					Card[] playerHand = getTable().hand;
					for(int i = 0; i < playerHand.length; ++i) {
						if(playerHand[i].toString().equals(msg[1])) {
							card = playerHand[i];
							break;
						}
					}
					if(msg.length > 2 && msg[2].equals("T")) {
						// check if this is a transparent card
						card.setFlipped(true);
					}
				}
				else {

					// A message with no card text stands for a face-down play, so a card is drawn
					// from the deck and marked flipped.
					if(msg.length > 1) {
						card = new Card(msg[1]);
						deck.add(card);
					} else {
						card = deck.draw();
						card.setFlipped(true);
					}
				}

				// The card is stored before the table is told, so the table sees it in the grid.
				playedCards[trick - 1][seatNumber - 1] = card;
				getTable().cardPlayed(seat, card);
				break;
			case 'R':
				int score = Integer.parseInt(msg[0]);
				seat = seatAt(Integer.parseInt(msg[1]));
				getTable().trickWon(trick, score, seat);
				// The trick advances only after trickWon, so the table receives the number of the
				// trick that just ended.
				++trick;
				break;
			case 'O':
				scores[0] = Integer.parseInt(msg[0]);
				scores[1] = Integer.parseInt(msg[1]);
				getTable().setScores(scores, noValues);
				break;
			case 'T':
				seat = seatAt(Integer.parseInt(msg[0]));
				getTable().setTrucoLevel(seat, Integer.parseInt(msg[1]));
				break;
			case 'V':
				seat = seatAt(Integer.parseInt(msg[0]));
				boolean accept = msg[1].equals("T");
				getTable().setVote(seat, accept);
				break;
			case 'D':
				seat = seatAt(Integer.parseInt(msg[0]));
				int newscore = Integer.parseInt(msg[1]);
				getTable().trucoAccepted(seat, newscore);
				break;
			case 'C':
				seat = seatAt(Integer.parseInt(msg[0]));
				getTable().trucoRefused(seat);
				break;
			case 'H':
				seat = seatAt(Integer.parseInt(msg[0]));
				getTable().raiseAnswered(seat, msg[1].equals("T"));
				break;
			case 'G':
				// The whole message is parsed, so it must hold exactly one number.
				getTable().announceResult(Integer.parseInt(message), noValues);
				break;
			// Unlike 'M', this replaces the hand without adding the cards to the deck.
			case 'F':
				// tres cartas
				hand = new Card[3];
				for(int i = 0; i <= 2; i++) {
					hand[i] = new Card(msg[i]);
				}
				getTable().setHand(hand);
				break;
		}
	}

	/**
	 * The table is cached after the first search; if several seats are tables, the last one found
	 * wins. If none is found, the search runs again on the next call.
	 */
	public final Table getTable() {
		if(table == null) {
			for(int i = 1; i <= 4; i++) {
				if(seatAt(i) instanceof Table) {
					table = (Table)seatAt(i);
				}
			}
		}

		return table;
	}
}
