package com.as.lyons.rest.svc.rtn.client;

import com.as.lyons.rest.svc.common.BooleanResult;
import com.as.lyons.rest.svc.rtn.RtnRequest;

import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * Handles VerifyRTN and VerifyWire. It posts the request to "/" plus the method name and prints
 * the returned boolean.
 */
public class BooleanResultServiceCall extends AbstractRtnServiceCall {
	
	@Override
	public void call(RestTemplate rt, LogonProperties loginProps,String method, String[] paramsArray) throws StopProcesingException {
		RtnRequest req = login(rt,loginProps);
		BooleanResult res = null;
		try {
			StringBuilder sb = new StringBuilder(500).append("<RTN> <Country> <IncludeInactives> <includeWireSearch> <IncludeHistory>");
	        // Five values are expected after the method name. A wrong count prints help but parsing
	        // still continues, and too few values raise an index error that is caught and printed
	        // below.
	        if ((paramsArray.length - 1) != 5) {
	            printHelp(method, sb);
	        }
			String rtn = null;
			String country = null;
			Boolean includeInactive = null;
			Boolean includeHistory = null;
			
			rtn = paramsArray[1];
			country = paramsArray[2];
			// Read from the end: with six elements, includeHistory is [5] and includeInactive is
			// [3]. Boolean.valueOf never returns null, and any text other than "true" in any case
			// gives false.
			includeHistory = Boolean.valueOf(paramsArray[paramsArray.length - 1]);
			includeInactive = Boolean.valueOf(paramsArray[paramsArray.length - 3]);
			 
			 if(rtn!=null && country!= null && includeInactive!=null && includeHistory!=null) {
				req.setRtn(rtn);
				req.setCountry(country);
				req.setIncludeHistory(includeHistory);
				req.setIncludeInactive(includeInactive);
					
	            res = rt.postForObject("/".concat(method), req,
						BooleanResult.class);
	        }
			else
	        {
	            printHelp(method, sb);
	        }
		} catch (HttpServerErrorException ex) {
			handleRestException("\nError logging on to IRTNService 1", ex, false);
		} catch (Exception e) {
			handleError("\nError logging on to IRTNService 2",
					e.getMessage(), false);
		}
		// Call errors are not rethrown, so logoff still runs. A failed login throws before this
		// point, which also skips logoff.
		reportResult(method, res);
		logoff(rt, req.getToken());
	}
	
	private void reportResult(String method, BooleanResult res) {
		if (res == null) {
			return;
		}
		message("The RTN call to {} returned {}", method, res.isValue());
	}
}
