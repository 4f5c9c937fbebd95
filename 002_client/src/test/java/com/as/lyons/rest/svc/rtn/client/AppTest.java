/*
 * Drives App.main end to end against an RtnServiceStub started once on a free loopback port for
 * the whole class, capturing all it prints to System.out and asserting on that text. Each test
 * passes a method name and its arguments, and run appends the service URL override so the client
 * reaches that server. The tests cover each lookup method, usage help, a refused logon, a
 * non-numeric id and a wrong argument count.
 */
package com.as.lyons.rest.svc.rtn.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.as.lyons.rest.svc.rtn.stub.RtnServiceStub;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the client as its users do, App.main with a method and its arguments, against the stubs/
 * stand-in on its sample data, and checks what the client prints.
 */
class AppTest {
	/**
	 * One server for the whole class, so every test reads the same loaded sample data.
	 */
	private static HttpServer stub;

	@BeforeAll
	static void startStub() throws IOException {
		// Port 0 takes a free port, and the relative path is resolved from the test's working
		// directory.
		stub = RtnServiceStub.start(Path.of("../stubs/sample-data.json"), 0);
	}

	@AfterAll
	static void stopStub() {
		stub.stop(0);
	}

	private static String run(String... args) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush pushes each println into the buffer, so nothing is left unwritten when it is
		// read.
		System.setOut(new PrintStream(out, true));
		try {
			// One slot is added at the end for the URL, so run with six arguments hands App.main
			// seven.
			String[] all = Arrays.copyOf(args, args.length + 1);
			all[args.length] = "--base.service.url=http://localhost:" + stub.getAddress().getPort();
			App.main(all);
		} finally {
			// Restored in finally so a throwing App.main does not leave later tests printing into
			// this buffer.
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	void verifyRtn() {
		String out = run("VerifyRTN", "011000015", "US", "false", "false", "true");
		assertTrue(out.contains("The RTN call to VerifyRTN returned true"), out);
		assertFalse(out.contains("not recognized"), out);
		assertTrue(out.contains("Logging off session: "), out);
	}

	@Test
	void verifyWireIsFalseForAnRtnWithoutFedWire() {
		String out = run("VerifyWire", "071000301", "US", "false", "false", "false");
		assertTrue(out.contains("The RTN call to VerifyWire returned false"), out);
	}

	@Test
	void primaryFirstPrintsTheMainOfficeBeforeItsBranch() {
		String out = run("GetInstitutionsDetailsPrimaryFirst", "011000015", "US", "false", "false", "true");
		assertTrue(out.contains("call returned 2 institutions:"), out);
		// indexOf gives -1 when the text is absent, so mainOffice > 0 also proves the main office
		// was printed, and it must come before the branch.
		int mainOffice = out.indexOf("(id=1001, mainBranchID=null)");
		assertTrue(mainOffice > 0 && mainOffice < out.indexOf("(id=1002, mainBranchID=1001)"), out);
	}

	@Test
	void primaryInstitutionDetails() {
		String out = run("GetPrimaryInstitutionDetails", "011000015", "US", "false", "false", "false");
		assertTrue(out.contains("First Sample Bank-Boston-MA(id=1001, mainBranchID=null)"), out);
		assertFalse(out.contains("id=1002"), out);
	}

	@Test
	void bySwiftReadsIncludeInactiveAndIncludeHistory() {
		// IncludeInactives is true and includeHistory false, so the stub drops history from its
		// answer and no History line can appear.
		String out = run("GetInstitutionsDetailsBySwift", "OHSBUS44", "US", "true", "false");
		assertTrue(out.contains("call returned 1 institution:"), out);
		assertTrue(out.contains("Old Harbor Savings-Providence-RI(id=1003"), out);
		assertFalse(out.contains("History("), out);
		assertFalse(out.contains("not recognized"), out);
	}

	@Test
	void byIdPrintsTheHistoryWhenAsked() {
		String out = run("GetInstitutionDetailsById", "1001", "true");
		assertTrue(out.contains("History(1):"), out);
		assertTrue(out.contains("archived on 2014-06-30, RTN 011000028, purpose: Primary"), out);
	}

	@Test
	void usageHelpForAMissingOrUnknownMethod() {
		// No arguments at all, which makes the client print usage help.
		String missing = run();
		assertTrue(missing.contains("Please provide a valid method!\nUse: java "), missing);
		String unknown = run("NoSuchMethod");
		assertTrue(unknown.contains("The provided method is not recognized!"), unknown);
		// Each known method must appear on its own tab-indented line of the help.
		for (String method : new String[] { "VerifyRTN", "VerifyWire", "GetInstitutionsDetailsPrimaryFirst",
				"GetPrimaryInstitutionDetails", "GetInstitutionsDetailsBySwift", "GetInstitutionDetailsById" }) {
			assertTrue(unknown.contains("\t\t" + method + "\n"), unknown);
		}
	}

	@Test
	void refusedLogonStopsBeforeTheLookupAndLogoff() {
		// The trailing property replaces the password, so the stub refuses the logon and the
		// client must print neither a result nor a logoff.
		String out = run("VerifyRTN", "011000015", "US", "false", "false", "true", "--company.user.password=x");
		assertTrue(out.contains("Error logging on to IRTNService 1: Logon refused"), out);
		assertFalse(out.contains("returned"), out);
		assertFalse(out.contains("Logging off session"), out);
	}

	@Test
	void nonNumericIdIsReportedAndStillLogsOff() {
		// abc fails number parsing, which the client reports; it then prints an empty result and
		// still logs off.
		String out = run("GetInstitutionDetailsById", "abc", "true");
		assertTrue(out.contains("Error calling GetInstitutionDetailsById on the RTN service 2: For input string"), out);
		assertTrue(out.contains("The RTN GetInstitutionDetailsById call returned no institutions"), out);
		assertTrue(out.contains("Logging off session: "), out);
	}

	@Test
	void wrongCountOfArgumentsPrintsTheHandlersUsage() {
		// One argument where four are needed, so the client prints that method's usage line.
		String out = run("GetInstitutionsDetailsBySwift", "OHSBUS44");
		assertTrue(out.contains("To resolve this Use following arguments for method GetInstitutionsDetailsBySwift"
				+ "<Swift> <Country> <IncludeInactives> <includeHistory>"), out);
	}
}
