package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the game server: one line a message. The first line, "I seat flags", says
 * which seat is local; every later line goes to ClientHandler.handleMessage.
 */
public final class Client {
	/** What the server's first line says. */
	public static final class Status {
		public int seat;
		public String flags;
	}

	public final Status status = new Status();
	private final Socket socket;
	private final BufferedReader in;
	private final PrintWriter out;

	public Client(String host, int port) throws IOException {
		socket = new Socket(host, port);
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		out = new PrintWriter(socket.getOutputStream(), false, StandardCharsets.UTF_8);
		String[] first = split(in.readLine(), ' ');
		status.seat = Integer.parseInt(first[1]);
		status.flags = first[2];
	}

	public final void send(String line) {
		out.print(line + "\n");
		out.flush();
	}

	public static String[] split(String text, char separator) {
		List<String> fields = new ArrayList<String>();
		int start = 0;

		for(int end; (end = text.indexOf(separator, start)) >= 0; start = end + 1) {
			fields.add(text.substring(start, end));
		}
		fields.add(text.substring(start));

		return fields.toArray(new String[0]);
	}

	/** Hands each line to the handler and wakes the table, under one lock, until the server closes. */
	public final void listen(ClientHandler handler) throws IOException {
		for(String line; (line = in.readLine()) != null; ) {
			synchronized(handler) {
				handler.handleMessage(line.charAt(0), line.substring(Math.min(2, line.length())));
				handler.notifyAll();
			}
		}
		socket.close();
	}

	/** Connects, places the local seat played by player, and plays until the server closes. */
	public static void play(String host, int port, Player player) throws IOException {
		Client client = new Client(host, port);
		ClientHandler handler = new ClientHandler(client);

		for(int seat = 1; seat <= 4; ++seat) {
			handler.placeSeat((seat == client.status.seat)?new Table(seat, player, handler):new Seat(seat));
		}

		Thread table = new Thread(handler, "table");
		table.setDaemon(true);
		table.start();
		client.listen(handler);
	}

	public static void main(String[] args) throws IOException {
		Player[] players = {new TrucoPlayer(), new PlayerAi(), new HalPlayer()};

		if(args.length == 3 && args[1].matches("[0-9]{1,5}")) {
			for(Player player : players) {
				if(player.getName().equalsIgnoreCase(args[2])) {
					play(args[0], Integer.parseInt(args[1]), player);
					return;
				}
			}
		}

		System.err.println("usage: java -jar truco-client.jar host port Tobias|Sellani|HAL");
		System.exit(2);
	}
}
