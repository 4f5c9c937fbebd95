/*
 * Shared base for the RTN command-line calls: login posts the credentials to /logon and wraps the
 * returned token in an RtnRequest, and logoff posts that token to /logoff. Each error becomes one
 * printed line, and a flag decides whether StopProcesingException is then thrown to abort the run.
 */
package com.as.lyons.rest.svc.rtn.client;

import com.as.lyons.rest.svc.common.ErrorResult;
import com.as.lyons.rest.svc.common.LogonRequest;
import com.as.lyons.rest.svc.common.LogonResult;
import com.as.lyons.rest.svc.common.TokenRequest;
import com.as.lyons.rest.svc.rtn.RtnRequest;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.MessageFormatter;
import org.springframework.util.Assert;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

public abstract class AbstractRtnServiceCall implements RtnServiceCall {
	protected static final Logger log = LoggerFactory
			.getLogger(AbstractRtnServiceCall.class);

	/**
	 * Builds msg plus a separator and a detail: with msg "X" and errorMessage "bad" the line is
	 * "X: bad", and with a null errorMessage it is "X - got a REST exception". When rethrow is
	 * true this always throws after printing.
	 */
	protected void handleError(String msg, String errorMessage,
			boolean rethrow) throws StopProcesingException {
		String resMsg = MessageFormatter.arrayFormat("{}{}{}",
				new String[] { msg, errorMessage == null ? " - " : ": ",
						errorMessage == null ? "got a REST exception"
								: errorMessage }).getMessage();
		System.out.println(resMsg);
		if (rethrow) {
			throw new StopProcesingException();
		}
	}

	/**
	 * Tries to read the 5xx response body as a JSON ErrorResult and use its errorMessage. If the
	 * body is not such JSON, the failure is ignored, res stays null and the generic REST text is
	 * printed.
	 */
	protected void handleRestException(String msg, HttpServerErrorException ex,
			boolean rethrow) throws StopProcesingException {
		String res = null;
		try {
			String obj = ex.getResponseBodyAsString();
			ObjectMapper om = new ObjectMapper();
			ErrorResult err = om.readValue(obj, ErrorResult.class);
			res = err.getErrorMessage();
		} catch (Exception e) {
		}
		handleError(msg, res, rethrow);
	}

	/**
	 * Each {} takes the next argument in order, and the output goes to standard out, not the
	 * logger.
	 */
	protected void message(String template, Object... args) {
		String msg = MessageFormatter.arrayFormat(template, args).getMessage();
		System.out.println(msg);
	}

	/**
	 * Any failure, including an Assert on a null response or token, reaches a handler with rethrow
	 * true. So this either returns a non-null request or throws StopProcesingException.
	 */
	protected RtnRequest login(RestTemplate rt, LogonProperties loginProps)
			throws StopProcesingException {
		LogonRequest req = new LogonRequest();
		req.setCompanyId(loginProps.getCompanyId());
		req.setUserName(loginProps.getUserName());
		req.setPassword(loginProps.getPassword());
		message("Logging in to RTN with companyId={} and userName={}",
				loginProps.getCompanyId(), loginProps.getUserName());
		RtnRequest rtnReq = null;
		try {
			LogonResult res = rt.postForObject("/logon", req,
					LogonResult.class);
			message("Executed the Logon request, the result is {}null",
					res == null ? "" : "not ");
			Assert.notNull(res, "The response is null");
			String token = res.getToken();
			Assert.notNull(token, "The returned token is null");

			message("The token is: {}", token);
			rtnReq = new RtnRequest(token);
		} catch (HttpServerErrorException ex) {
			handleRestException("\nError logging on to IRTNService 1", ex, true);
		} catch (Exception e) {
			handleError("\nError logging on to IRTNService 2", e.getMessage(),
					true);
		}
		return rtnReq;
	}

	/**
	 * Errors here are printed with rethrow false, so a failed logoff never stops the run. The
	 * outer catch only covers the checked exception the handlers declare.
	 */
	protected void logoff(RestTemplate rt, String token) {
		TokenRequest req = new TokenRequest();
		req.setToken(token);
		message("Logging off session: {}", token);
		try {
			try {
				rt.postForObject("/logoff", req, Object.class);
			} catch (HttpServerErrorException ex) {
				handleRestException("\nError logging off IRTNService 1", ex, false);
			} catch (Exception e) {
				handleError("\nError logging off IRTNService 2", e.getMessage(), false);
			}
		} catch (StopProcesingException e) {
			// swallow this here
		}
	}
	
	protected void printHelp(String methodName, StringBuilder message) {
        System.out.println("\"The arguments provided to method is not recognized!\"");
        StringBuilder sb = new StringBuilder(500).append("To resolve this Use following arguments for method ").append(methodName);
        System.out.println(sb.append(message).toString());
    }
}
