/*
 * Checks the card rules on their own: strength with a vira, the clean-deck wrap after the 3, the
 * fixed manilhas, the face-down zero, drawing unseen cards from a Deck, and when a hand ends. Only
 * dealt uses the network: it connects a real Client to a loopback socket that sends just the "I"
 * line, so setUpCard sets Card.pack from whatever isCleanDeck reports for those flags.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RulesTest {
	private static int strength(String card, char vira) {
		return new Card(card).strength(vira);
	}

	@Test
	void manilhaIsTheRankAfterTheViraRankedBySuit() {
		// Card.pack is static, and another test may leave it clean; after a K the next rank is A
		// in either pack, so these values hold either way.
		assertEquals(11, strength("Ad", 'K'));
		assertEquals(12, strength("As", 'K'));
		assertEquals(13, strength("Ah", 'K'));
		assertEquals(14, strength("Ac", 'K'));
		// Not a manilha: K sits at index 6 of RANKS, so its strength is 7.
		assertEquals(7, strength("Kc", 'K'));
		assertEquals(1, strength("4d", 'K'));
		assertEquals(10, strength("3h", 'K'));
	}

	/** The game as the program sets it up: the flags from the server's "I" line, then a vira. */
	private static GameBase dealt(String flags, String vira) throws Exception {
		try(ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try(Socket socket = server.accept()) {
					socket.getOutputStream().write(("I 1 " + flags + "\n").getBytes(StandardCharsets.UTF_8));
				}
				catch(IOException e) {
					// the client fails on its own
				}
			}).start();
			GameBase game = new ClientHandler(new Client("localhost", server.getLocalPort()));
			game.setUpCard(new Card(vira));
			return game;
		}
	}

	@Test
	void afterTheThreeComesTheWeakestRankOfThePackInPlay() throws Exception {
		GameBase clean = dealt("TF", "3s");
		// The clean pack is QJKA23: the 3 is at index 5, and (5 + 1) % 6 wraps to Q, so Qc scores
		// 11 + 3 = 14.
		assertEquals(14, strength("Qc", clean.vira));
		assertEquals(10, strength("3c", clean.vira));

		GameBase full = dealt("FF", "3s");
		assertEquals(14, strength("4c", full.vira));
		// In the full pack the 3 wraps to 4, so Qc keeps its RANKS place, index 4, plus 1.
		assertEquals(5, strength("Qc", full.vira));
	}

	@Test
	void withoutViraTheManilhasAreFixed() {
		assertEquals(14, strength("4c", Card.NO_VIRA));
		assertEquals(13, strength("7h", Card.NO_VIRA));
		assertEquals(12, strength("As", Card.NO_VIRA));
		assertEquals(11, strength("7d", Card.NO_VIRA));
		assertEquals(8, strength("Ac", Card.NO_VIRA));
		assertEquals(1, strength("4d", Card.NO_VIRA));
	}

	@Test
	void faceDownCardIsWorthNothing() {
		Card card = new Card('A', 3);
		card.setFlipped(true);
		assertEquals(0, card.strength('K'));
	}

	@Test
	void deckDrawsOnlyUnseenCardsOfItsPack() {
		Deck clean = new Deck(true);
		Set<String> drawn = new HashSet<String>();
		for(int i = 0; i < 24; ++i) {
			String card = clean.draw().toString();
			assertTrue(drawn.add(card) && "QJKA23".indexOf(card.charAt(0)) >= 0, card);
		}
		// The pack is empty now, and Random.nextInt(0) throws.
		assertThrows(IllegalArgumentException.class, clean::draw);

		Deck full = new Deck(false);
		// Both cards leave the unseen list, so the 38 draws use up the rest, each one distinct.
		full.add(new Card("4d"));
		full.add(new Card("3c"));
		drawn.clear();
		for(int i = 0; i < 38; ++i) {
			drawn.add(full.draw().toString());
		}
		assertEquals(38, drawn.size());
		assertFalse(drawn.contains("4d") || drawn.contains("3c"));
	}

	@Test
	void handEndsOnTwoTricksOrAWinAndATie() {
		assertFalse(Table.isHandOver(new int[] {1, 0, 0}, 1));
		assertTrue(Table.isHandOver(new int[] {2, 2, 0}, 2));
		assertFalse(Table.isHandOver(new int[] {1, 2, 0}, 2));
		assertTrue(Table.isHandOver(new int[] {1, 3, 0}, 2));
		assertTrue(Table.isHandOver(new int[] {3, 2, 0}, 2));
		// Two ties in a row: the results match but are 3, so the third trick decides.
		assertFalse(Table.isHandOver(new int[] {3, 3, 0}, 2));
		assertTrue(Table.isHandOver(new int[] {3, 3, 3}, 3));
	}
}
