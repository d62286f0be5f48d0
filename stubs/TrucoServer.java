// Stand-in for the truco game server, for trying the client by hand: it is not the real server
// and knows no rules. Run as: java stubs/TrucoServer.java PORT SEAT FLAGS
// It takes one client on this machine's loopback address, sends "I SEAT FLAGS", prints each line
// the client sends, and sends each line of its standard input; a line "<" alone is not sent: it
// waits there for the client's next line. The client's own play "J card [T]" is sent back as
// "J SEAT card [T]". It closes when its input ends.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class TrucoServer {
	public static void main(String[] args) throws Exception {
		String seat = args[1];
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress());
		System.out.println("stand-in server waiting on port " + args[0]);
		Socket socket = server.accept();
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		PrintWriter out = new PrintWriter(socket.getOutputStream(), false, StandardCharsets.UTF_8);
		BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		out.print("I " + seat + " " + args[2] + "\n");
		out.flush();

		Thread reader = new Thread(() -> {
			try {
				for(String line; (line = in.readLine()) != null; ) {
					System.out.println("client: " + line);
					if(line.startsWith("J ")) {
						out.print("J " + seat + line.substring(1) + "\n");
						out.flush();
					}
					received.put(line);
				}
			}
			catch(Exception e) {
				// the connection closed
			}
		});
		reader.setDaemon(true);
		reader.start();

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = input.readLine()) != null; ) {
			if(line.equals("<")) {
				received.take();
			}
			else {
				out.print(line + "\n");
				out.flush();
			}
		}
		socket.close();
		server.close();
	}
}
