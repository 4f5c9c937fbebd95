/*
 * Runs one RTN service lookup from command-line style arguments and prints the institution it
 * returns. It logs in to get a request object, fills that request from the arguments, and posts it
 * to "/" plus the method name. The institution from the response is printed with its routing
 * numbers and their history, and then the session token from the login is used to log off. Server
 * errors and all other exceptions are caught and reported, so the report still runs and shows "no
 * institutions" when nothing usable came back.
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

public class PrimaryInstitutionResultServiceCall extends AbstractRtnServiceCall {

    @Override
	public void call(RestTemplate rt, LogonProperties loginProps,
			String method, String[] params) throws StopProcesingException {
    	
        RtnRequest req = this.login(rt, loginProps);
        InstitutionResult res = null;
        
        Institution institution = null;
        try {
        	
            log.info("started parsing");
            StringBuilder sb = new StringBuilder(500).append("<RTN> <Country> <IncludeInactives> <includeWireSearch> <includeHistory>");
            // Six entries are expected, for example {x, "123", "US", "false", "true", "true"};
            // index 0 is not read here. printHelp does not end parsing, so the indexed reads below
            // still run.
            if(params != null && params.length -1 != 5 ){
                printHelp(method, sb);
            }
            
            String rtn = null;
            String country = null;
            Boolean includeInactive = null;
            Boolean includeWireSearch = null;
            Boolean includeHistory = null;
            country = params[2];
            rtn = params[1];
        	
        	// the three boolean flags are taken from the end of the parameter list
        	includeHistory = Boolean.valueOf(params[params.length -1]);
        	includeWireSearch = Boolean.valueOf(params[params.length -2]);
        	// Boolean.valueOf never returns null and gives false for anything but "true" in any
        	// case, so the flag checks below cannot fail.
        	includeInactive = Boolean.valueOf(params[params.length -3]);
        	
            log.info("done parsing");
            
            if(rtn != null && country != null && includeInactive != null && includeHistory != null && includeWireSearch != null){
                req.setRtn(rtn);
                
                // The value "N/A" leaves the request's country unset.
                if(!"N/A".equals(country)){
                	req.setCountry(country);
                }
                req.setIncludeInactive(includeInactive);

                req.setIncludeWireSearch(includeWireSearch);
                req.setIncludeHistory(includeHistory);
                
                res = rt.postForObject("/".concat(method), req, InstitutionResult.class);
                institution = res.getInstitution();
                // A null institution throws here and is caught below, so it stays null and the report
                // says no institutions.
                Assert.notNull(institution, "The returned Institution is null");
            }else{
                printHelp(method, sb);
            }
        }
        catch (HttpServerErrorException ex) {
            // Server-side HTTP errors are reported through the REST handler; every other failure,
            // including the null-institution assertion, is reported only by its message.
            handleRestException("\nError calling "+method+" on the RTN service 1", ex, false);
        }
        catch (Exception e) {
            handleError("\nError calling "+method+" on the RTN service 2", e.getMessage(), false);
        }
        
        // Runs after both success and caught errors, using whatever institution was set before any
        // failure.
        reportResult(method, institution);
        this.logoff(rt, req.getToken());
        
		
	}

    /**
     * Prints one indented line for the institution, then each routing number with its purpose and,
     * where present, its history entries one level deeper.
     */
    private void reportResult(String method, Institution fi) {
        if (fi == null) {
            message("\nThe RTN {} call returned no institutions", method);
        }
        else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
            message("\t{}-{}-{}(id={}, mainBranchID={})", fi.getName(), fi.getCity(), fi.getState(), fi.getInstitutionId(), fi.getMainBranchId());
            List<InstitutionRoutingNumber> irnLst = fi.getRoutingNumbers();
            
            
            // A null or empty list prints "No routing numbers" rather than an empty header.
            if(irnLst != null && irnLst.size() != 0){
	            message("\tRouting numbers({}):", irnLst.size());
	            for (InstitutionRoutingNumber irn : irnLst) {
	            	message("\t\t{} ({})", irn.getRoutingNumber(), irn.getPurpose());
	            	List<RoutingNumberHistory> rnhLst = irn.getHistory();
	                // The history header is only printed when there is at least one entry.
	                if (rnhLst != null && rnhLst.size() > 0) {
	                	message("\t\tHistory({}):", rnhLst.size());
	                	for (RoutingNumberHistory rnh : rnhLst) {
	                		message("\t\t\tPublished on {}, archived on {}, RTN {}, purpose: {}", date(rnh.getDatePublished(), sdf), date(rnh.getArchivedDate(), sdf), rnh.getRoutingNumber(), rnh.getPurpose());
	    				}
	    			}
				}
            }else{
            	message("\tNo routing numbers");
            }
        }
    }

    /**
     * Returns the stored text as is, or "n/a" when it is null.
     */
    private String date(String dt, SimpleDateFormat sdf) {
        return (dt == null)? "n/a" : dt;
    }


}
