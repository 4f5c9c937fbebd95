package com.as.lyons.rest.svc.rtn.stub;

import com.as.lyons.rest.svc.common.BooleanResult;
import com.as.lyons.rest.svc.common.ErrorResult;
import com.as.lyons.rest.svc.common.LogonRequest;
import com.as.lyons.rest.svc.common.LogonResult;
import com.as.lyons.rest.svc.common.TokenRequest;
import com.as.lyons.rest.svc.rtn.Institution;
import com.as.lyons.rest.svc.rtn.InstitutionListResult;
import com.as.lyons.rest.svc.rtn.InstitutionResult;
import com.as.lyons.rest.svc.rtn.InstitutionRoutingNumber;
import com.as.lyons.rest.svc.rtn.RtnRequest;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the RTN web service, which can't be had here. It answers the client's JSON posts
 * on localhost from a JSON array of Institution read at start. It accepts only the logon of the
 * client's application.properties, and every failure is an HTTP 500 with an ErrorResult body.
 */
public class RtnServiceStub {
	private static final int COMPANY_ID = 1;
	private static final String USER_NAME = "rtnclient";
	private static final String PASSWORD = "changeit";

	/**
	 * Mixed into InstitutionRoutingNumber to leave its history out of an answer, so that the
	 * loaded data itself is never changed.
	 */
	@JsonIgnoreProperties("history")
	private interface WithoutHistory {
	}

	private final ObjectMapper mapper = new ObjectMapper();
	private final ObjectMapper mapperWithoutHistory = new ObjectMapper()
			.addMixIn(InstitutionRoutingNumber.class, WithoutHistory.class);
	private final List<Institution> institutions;
	// The server's default executor is its one dispatch thread, so a plain set is enough.
	private final Set<String> tokens = new HashSet<>();

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.out.println("Use: java -jar <jar name> <data file> [port]");
			return;
		}
		HttpServer server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("RTN service stand-in listening on " + server.getAddress());
	}

	/**
	 * Loads the institutions and serves them on localhost. Port 0 takes a free port, which the
	 * returned server's address tells.
	 */
	public static HttpServer start(Path dataFile, int port) throws IOException {
		RtnServiceStub stub = new RtnServiceStub(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", stub::handle);
		server.start();
		return server;
	}

	private RtnServiceStub(Path dataFile) throws IOException {
		institutions = List.of(mapper.readValue(dataFile.toFile(), Institution[].class));
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		ObjectMapper writer = mapper;
		Object answer;
		try (InputStream body = exchange.getRequestBody()) {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/logon")) {
				answer = logon(mapper.readValue(body, LogonRequest.class));
			} else if (path.equals("/logoff")) {
				String token = mapper.readValue(body, TokenRequest.class).getToken();
				checkLive(token);
				tokens.remove(token);
				answer = null;
			} else {
				RtnRequest req = mapper.readValue(body, RtnRequest.class);
				checkLive(req.getToken());
				answer = lookup(path, req);
				if (!Boolean.TRUE.equals(req.getIncludeHistory())) {
					writer = mapperWithoutHistory;
				}
			}
		} catch (IOException | RuntimeException e) {
			status = 500;
			ErrorResult error = new ErrorResult();
			error.setErrorMessage(e instanceof IOException ? "Cannot read the request: " + e.getMessage() : e.getMessage());
			answer = error;
		}
		byte[] json = writer.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, json.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(json);
		}
	}

	private LogonResult logon(LogonRequest req) {
		if (req.getCompanyId() != COMPANY_ID || !USER_NAME.equals(req.getUserName())
				|| !PASSWORD.equals(req.getPassword())) {
			throw new IllegalArgumentException("Logon refused: wrong company id, user name or password");
		}
		LogonResult res = new LogonResult();
		res.setToken(UUID.randomUUID().toString());
		tokens.add(res.getToken());
		return res;
	}

	private void checkLive(String token) {
		if (!tokens.contains(token)) {
			throw new IllegalArgumentException("The token is not live: " + token);
		}
	}

	private Object lookup(String path, RtnRequest req) {
		Predicate<Institution> holdsRtn = i -> i.getRoutingNumbers() != null && i.getRoutingNumbers().stream()
				.anyMatch(irn -> Objects.equals(irn.getRoutingNumber(), req.getRtn()));
		switch (path) {
		case "/VerifyRTN":
			return booleanResult(!find(req, holdsRtn).isEmpty());
		case "/VerifyWire":
			return booleanResult(!find(req, holdsRtn.and(Institution::getFedWire)).isEmpty());
		case "/GetInstitutionsDetailsPrimaryFirst":
			return listResult(primaryFirst(req, holdsRtn));
		case "/GetPrimaryInstitutionDetails":
			return institutionResult(primaryFirst(req, holdsRtn));
		case "/GetInstitutionsDetailsBySwift":
			return listResult(find(req, i -> i.getSwift() != null && i.getSwift().equals(req.getSwift())));
		case "/GetInstitutionDetailsById":
			return institutionResult(find(req, i -> Long.valueOf(i.getInstitutionId()).equals(req.getInstitutionId())));
		default:
			throw new IllegalArgumentException("Unknown method: " + path);
		}
	}

	/**
	 * The institutions that match, in the request's country when it gives one, and active unless
	 * includeInactive is true.
	 */
	private List<Institution> find(RtnRequest req, Predicate<Institution> match) {
		return institutions.stream().filter(match)
				.filter(i -> req.getCountry() == null || req.getCountry().equals(i.getCountry()))
				.filter(i -> i.getActive() || Boolean.TRUE.equals(req.getIncludeInactive()))
				.toList();
	}

	/**
	 * Main offices (no mainBranchId) before branches, each group in the order of the data file.
	 */
	private List<Institution> primaryFirst(RtnRequest req, Predicate<Institution> match) {
		return find(req, match).stream().sorted(Comparator.comparing(i -> i.getMainBranchId() != null)).toList();
	}

	private BooleanResult booleanResult(boolean value) {
		BooleanResult res = new BooleanResult();
		res.setValue(value);
		return res;
	}

	private InstitutionListResult listResult(List<Institution> found) {
		InstitutionListResult res = new InstitutionListResult();
		res.setInstitutions(found);
		return res;
	}

	/**
	 * The first institution found, or null when none.
	 */
	private InstitutionResult institutionResult(List<Institution> found) {
		InstitutionResult res = new InstitutionResult();
		res.setInstitution(found.isEmpty() ? null : found.get(0));
		return res;
	}
}
