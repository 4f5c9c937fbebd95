/*
 * Same flow as the RTN list lookup, but keyed by the swift value instead of an RTN: log on, post
 * to "/" plus the method name, print the institutions, log off. Parse and call errors are printed
 * without a rethrow, so reporting and logoff still run. A login failure throws before any of this.
 */
package com.as.lyons.rest.svc.rtn.client;

import com.as.lyons.rest.svc.rtn.Institution;
import com.as.lyons.rest.svc.rtn.InstitutionListResult;
import com.as.lyons.rest.svc.rtn.InstitutionRoutingNumber;
import com.as.lyons.rest.svc.rtn.RoutingNumberHistory;
import com.as.lyons.rest.svc.rtn.RtnRequest;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

public class InstitutionListResultServiceCallBySwift extends AbstractRtnServiceCall {

	@Override
	public void call(RestTemplate rt, LogonProperties loginProps, String method, String[] params)
			throws StopProcesingException {
		RtnRequest req = login(rt, loginProps);
		InstitutionListResult res = null;
		try {
			log.info("started parsing");
			StringBuilder sb = new StringBuilder(500).append("<Swift> <Country> <IncludeInactives> <includeHistory>");
			// Four values are expected after the method name. A wrong count prints help but
			// parsing continues.
			if (params != null && params.length - 1 != 4) {
				printHelp(method, sb);
			}
			String swift = null;
			String country = null;
			Boolean includeInactive = null;
			Boolean includeHistory = null;
			// Swift is params[1] and country is params[2]. With fewer than three elements, the
			// index error is caught and printed.
			country = params[2];
			swift = params[1];
			// Read from the end: with five elements, includeHistory is [4] and includeInactive is
			// [3].
			includeHistory = Boolean.valueOf(params[params.length - 1]);
			includeInactive = Boolean.valueOf(params[params.length - 2]);
			log.info("done parsing");
			// Boolean.valueOf never returns null, so only a null swift or country reaches the else
			// branch.
			if (swift != null && country != null && includeInactive != null && includeHistory != null) {
				req.setSwift(swift);
				// "N/A" as the country leaves the request's country unset.
				if (!"N/A".equals(country)) {
					req.setCountry(country);
				}
				req.setIncludeInactive(includeInactive);
				req.setIncludeHistory(includeHistory);

				// A null result or any error leaves res null, and reportResult then prints
				// nothing.
				res = rt.postForObject("/".concat(method), req, InstitutionListResult.class);
			}
			else
	        {
	            printHelp(method, sb);
	        }
		} catch (HttpServerErrorException ex) {
			handleRestException("\nError calling " + method + " on the RTN service 1", ex, false);
		} catch (Exception e) {
			handleError("\nError calling " + method + " on the RTN service 2", e.getMessage(), false);
		}
		reportResult(method, res);
		logoff(rt, req.getToken());
	}

	/**
	 * Prints each institution, then its routing numbers and any history. An empty or null list
	 * prints a single "no institutions" line, and the singular or plural ending follows the count.
	 */
	private void reportResult(String method, InstitutionListResult res) {
		if (res == null) {
			return;
		}
		List<Institution> list = res.getInstitutions();
		if (list == null || list.size() == 0) {
			message("\nThe RTN {} call returned no institutions", method);
			return;
		}
		int cnt = list.size();
		message("\nThe RTN {} call returned {} institution{}:", method, cnt, cnt == 1 ? "" : "s");
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");

		// An institution with no routing numbers prints "No routing numbers" and the loop skips to
		// the next one.
		for (Institution fi : list) {
			message("\t{}-{}-{}(id={}, mainBranchID={})", fi.getName(), fi.getCity(), fi.getState(),
					fi.getInstitutionId(), fi.getMainBranchId());

			List<InstitutionRoutingNumber> irnLst = fi.getRoutingNumbers();
			if (irnLst == null || irnLst.size() == 0) {
				message("\tNo routing numbers");
				continue;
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
					message("\t\t\tPublished on {}, archived on {}, RTN {}, purpose: {}",
							date(rnh.getDatePublished(), sdf), date(rnh.getArchivedDate(), sdf), rnh.getRoutingNumber(),
							rnh.getPurpose());
				}
			}
		}
	}

	/**
	 * Gives back the date text unchanged, or "n/a" for null.
	 */
	private String date(String dt, SimpleDateFormat sdf) {
		if (dt == null) {
			return "n/a";
		}
		return dt;
	}
}
