/*
 * Single entry point for an RTN command; StopProcesingException signals that processing should
 * stop.
 */
package com.as.lyons.rest.svc.rtn.client;

import org.springframework.web.client.RestTemplate;

public interface RtnServiceCall {

	void call(RestTemplate rt, LogonProperties loginProps, String method,
			String[] params) throws StopProcesingException;
	
}
