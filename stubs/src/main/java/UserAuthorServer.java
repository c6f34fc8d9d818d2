/*
 * Stand-in for the author's licence server, which can't be had here.
 * It listens where the shipped conf/exam.conf's userauthorurl points
 * (http://localhost:8765/userauthor), prints each request's query and always refuses.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UserAuthorServer
{

	public static void main(String[] args) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/userauthor", exchange -> {
			System.out.println(exchange.getRequestURI().getRawQuery());
			// holds no digit and no "Yes": neither part can take it for an approval
			byte[] reply = "refused".getBytes(StandardCharsets.US_ASCII);
			exchange.sendResponseHeaders(200, reply.length);
			try(OutputStream out = exchange.getResponseBody())
			{
				out.write(reply);
			}
		});
		server.start();
		System.out.println("UserAuthorServer: refusing every activation at http://localhost:8765/userauthor");
	}
}
