package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Plays the server's side on a loopback socket against the client as main joins it. */
class ClientTest {
	private ServerSocket server;
	private Socket socket;
	private PrintWriter out;
	private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
	private Thread client;

	/** Starts the client on its own thread, takes its connection and sends the "I" line. */
	private void connect(String seatAndFlags, ClientStart start) throws Exception {
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		client = new Thread(() -> {
			try {
				start.run(String.valueOf(server.getLocalPort()));
			}
			catch(Exception e) {
				received.add("client failed: " + e);
			}
		});
		client.start();
		socket = server.accept();
		out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		Thread reader = new Thread(() -> {
			try {
				for(String line; (line = in.readLine()) != null; ) {
					received.add(line);
				}
			}
			catch(Exception e) {
				// closed
			}
		});
		reader.setDaemon(true);
		reader.start();
		send("I " + seatAndFlags);
	}

	private interface ClientStart {
		void run(String port) throws Exception;
	}

	private void send(String... lines) {
		for(String line : lines) {
			out.print(line + "\n");
		}
		out.flush();
	}

	private String next() throws InterruptedException {
		String line = received.poll(5, TimeUnit.SECONDS);
		assertTrue(line != null, "the client sent nothing");
		return line;
	}

	private void assertSilent() throws InterruptedException {
		assertNull(received.poll(300, TimeUnit.MILLISECONDS));
	}

	/** Ends the game and closes the connection: the client returns. */
	private void finish(int team) throws Exception {
		send("G " + team);
		assertSilent();
		socket.close();
		client.join(5000);
		assertTrue(!client.isAlive(), "the client did not stop when the server closed");
	}

	@AfterEach
	void close() throws Exception {
		server.close();
	}

	/** Answers each raise by accepting it, and returns the play that follows. */
	private String play(String seat, String points) throws InterruptedException {
		String line = next();
		if(line.equals("T")) {
			send("T " + seat + " " + points, "D " + seat + " " + points);
			line = next();
		}
		return line;
	}

	@ParameterizedTest
	@ValueSource(strings = {"Tobias", "sellani", "HAL"})
	void eachStrategyPlaysHeldCardsInItsTurnToTheEnd(String name) throws Exception {
		connect("3 FF", port -> Client.main(new String[] {"localhost", port, name}));
		assertEquals("S", next());
		// seat 3 deals the first hand, so seat 4 leads and seat 3 plays last
		send("M 4d Kh 2s 7c", "J 4 Qs", "J 1 5c");
		assertSilent();
		send("J 2 3c");
		String first = play("4", "3");
		assertTrue(first.matches("J (4d|Kh|2s)"), first);
		send("J 3" + first.substring(1), "R 2 4", "J 4 Ad", "J 1 6h");
		assertSilent();
		send("J 2 2c");
		String second = play("2", "6");
		assertTrue(second.matches("J (4d|Kh|2s)( T)?") && !second.startsWith(first), second);
		send("J 3" + second.substring(1), "R 2 2", "O 0 1");
		assertSilent();
		finish(2);
	}

	@Test
	void tobiasAcceptsAThirdTrickRaiseWhenItsPartnerHoldsTheTopCard() throws Exception {
		connect("3 FF", port -> Client.main(new String[] {"localhost", port, "Tobias"}));
		assertEquals("S", next());
		// the vira is a K, so the As are the manilhas and Ac is the top card
		send("M 4d 5s 6h Kc", "J 4 Qs", "J 1 5c", "J 2 3c");
		send("J 3" + next().substring(1), "R 2 2", "J 2 Kd");
		// seat 1, the partner, wins the second trick and opens the third with Ac
		send("J 3" + next().substring(1), "J 4 Jd", "J 1 Ah", "R 1 1", "J 1 Ac", "T 2 3");
		assertEquals("D", next());
		finish(1);
	}

	/** Answers the moves in order, accepts every raise and plays every hand of eleven. */
	private static Player scripted(int... moves) {
		return new Player() {
			private int next;

			public String getName() {
				return "scripted";
			}

			public int choosePlay(GameState gameState) {
				return moves[next++];
			}

			public boolean shouldBid(GameState gameState) {
				return true;
			}

			public boolean isFavourable(Card[] partnerCards, GameState gameState) {
				return true;
			}
		};
	}

	@Test
	void raisesOnlyWhenAllowedAndPlaysFaceDown() throws Exception {
		connect("1 FF", port -> Client.play("localhost", Integer.parseInt(port), scripted(-1, -1, 10, -1)));
		assertEquals("S", next());
		send("M 4d 3c 7s 5c", "J 2 Kd", "J 3 Qd", "J 4 Jd");
		assertEquals("T", next());
		assertSilent();
		send("T 1 3", "V 2 T", "D 2 3");
		// the team raised last, so -1 plays the strongest card
		assertEquals("J 3c", next());
		send("J 1 3c", "R 1 1");
		assertEquals("J 4d T", next());
		send("J 1 4d T", "J 2", "T 2 6");
		assertEquals("D", next());
		// the other team raised last, so the local team may raise to 9
		send("V 1 T", "D 1 6", "J 3 Ac", "J 4 Ah", "R 2 4", "J 4 2h");
		assertEquals("T", next());
		send("C 4", "O 6 0");
		assertSilent();
		finish(1);
	}

	@Test
	void handOfElevenIsAnsweredAndWaitedFor() throws Exception {
		connect("2 FT", port -> Client.play("localhost", Integer.parseInt(port), scripted(-1)));
		assertEquals("S", next());
		send("O 4 11", "M 4d 3c 7s", "F Kc Ks Kh");
		assertEquals("H T", next());
		// seat 2 deals, so seat 3 leads; nobody plays until the team of eleven says H seat T
		send("J 3 Kd", "J 4 Qd", "J 1 Jd");
		assertSilent();
		send("H 4 T");
		// no raise in a hand of eleven: -1 plays the strongest card
		assertEquals("J 3c", next());
		finish(2);
	}

	@Test
	void wrongArgumentsPrintUsageAndExitWithTwo() throws Exception {
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "unnamed.Client",
			"localhost", String.valueOf(server.getLocalPort()), "Nobody").start();
		String error = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(2, process.waitFor());
		assertTrue(error.startsWith("usage:"), error);
	}
}
