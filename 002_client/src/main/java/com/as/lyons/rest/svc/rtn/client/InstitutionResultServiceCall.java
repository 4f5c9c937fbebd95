/*
 * Looks up one institution by numeric id: log on, post the id and history flag to "/" plus the
 * method name, print that institution with its routing numbers and history, then log off. Errors
 * are printed without a rethrow, so the report and logoff still run after a successful login.
 */
package com.as.lyons.rest.svc.rtn.client;

import com.as.lyons.rest.svc.rtn.Institution;
import com.as.lyons.rest.svc.rtn.InstitutionResult;
import com.as.lyons.rest.svc.rtn.InstitutionRoutingNumber;
import com.as.lyons.rest.svc.rtn.RoutingNumberHistory;
import com.as.lyons.rest.svc.rtn.RtnRequest;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.util.Assert;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

public class InstitutionResultServiceCall extends AbstractRtnServiceCall {
	
	@Override
	public void call(RestTemplate rt, LogonProperties loginProps,
			String method, String[] params) throws StopProcesingException {
		RtnRequest req = login(rt,loginProps);
		InstitutionResult res = null;
		Institution institution = null;
		try {
			StringBuilder sb = new StringBuilder(500).append("<InstitutionId> <IncludeHistory>");
			// Two values follow the method name and are read at fixed positions. A wrong count
			// only prints help before parsing goes on.
			if ((params.length - 1) != 2) {
				printHelp(method, sb);
			}

			Boolean includeHistory = null;
			Long institutionId = null;
			
			// Long.parseLong throws NumberFormatException for text such as "abc"; the generic
			// catch prints it and institution stays null. Boolean.valueOf gives false for anything
			// but "true".
			institutionId = Long.parseLong(params[1]);
			includeHistory = Boolean.valueOf(params[2]); 
			
			if(institutionId!=null && includeHistory!=null){
				req.setIncludeHistory(includeHistory);
				req.setInstitutionId(institutionId);
				res = rt.postForObject("/".concat(method), req,
					InstitutionResult.class);
				// A null institution fails the Assert and is printed as an error. It then stays
				// null, so the report says no institutions were returned.
				institution = res.getInstitution();
				Assert.notNull(institution, "The returned Institution is null");
			}
			else
	        {
	            printHelp(method, sb);
	        }
		} catch (HttpServerErrorException ex) {
			handleRestException("\nError calling " + method + " on the RTN service 1", ex, false);
		} catch (Exception e) {
			handleError("\nError calling " + method + " on the RTN service 2",
					e.getMessage(), false);
		}
		reportResult(method, institution);
		logoff(rt, req.getToken());
	}

	/**
	 * A null institution, from a failed call or an empty result, prints the "no institutions"
	 * line. Otherwise the one institution is printed, with each routing number and any history
	 * under it.
	 */
	private void reportResult(String method, Institution fi) {
		if (fi == null) {
			message("\nThe RTN {} call returned no institutions", method);
			return;
		}

		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
		message("\t{}-{}-{}(id={}, mainBranchID={})", fi.getName(),
				fi.getCity(), fi.getState(), fi.getInstitutionId(),
				fi.getMainBranchId());
		List<InstitutionRoutingNumber> irnLst = fi.getRoutingNumbers();
		// Without routing numbers, only this single line follows the institution line.
		if (irnLst == null || irnLst.size() == 0) {
			message("\tNo routing numbers");
			return;
		}
		message("\tRouting numbers({}):", irnLst.size());
		for (InstitutionRoutingNumber irn : irnLst) {
			message("\t\t{} ({})", irn.getRoutingNumber(), irn.getPurpose());
			List<RoutingNumberHistory> rnhLst = irn.getHistory();
			if (rnhLst == null || rnhLst.size() <= 0) {
				continue;
			}
			message("\t\tHistory({}):", rnhLst.size());
			for (RoutingNumberHistory rnh : rnhLst) {
				message(
						"\t\t\tPublished on {}, archived on {}, RTN {}, purpose: {}",
						date(rnh.getDatePublished(), sdf),
						date(rnh.getArchivedDate(), sdf),
						rnh.getRoutingNumber(), rnh.getPurpose());
			}
		}
	}
	
	/**
	 * Returns the date text as given, or "n/a" for null.
	 */
	private String date(String dt, SimpleDateFormat sdf) {
		if (dt == null) {
			return "n/a";
		}

		return dt;
	}
}
