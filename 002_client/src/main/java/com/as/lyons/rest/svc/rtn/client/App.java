/*
 * Spring Boot entry point for a command-line client. main fills a static table from method name to
 * RtnServiceCall, then starts Spring, which builds a RestTemplate rooted at base.service.url and
 * runs the CommandLineRunner. The runner takes the first non-option argument as the method name,
 * looks it up, and hands the call the template, this bean as the credential source and all
 * positional arguments. The bean supplies the company id, user name and password from injected
 * properties.
 */
package com.as.lyons.rest.svc.rtn.client;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
public class App implements LogonProperties {
	private static final Logger log = LoggerFactory.getLogger(App.class);
	/**
	 * Filled in main before Spring starts, so the runner and printHelp see every entry. VerifyRTN
	 * and VerifyWire share one instance, and each call posts to "/" plus its key. Because this is
	 * a HashMap, help lists the names in no fixed order.
	 */
	private static final Map<String, RtnServiceCall> svcMethods = new HashMap<>();
	private static String appStartCommand = "java -cp <...> <your class> ";

	public static void main(String[] args) {
		setAppStartCommand();
		BooleanResultServiceCall brsc = new BooleanResultServiceCall();
		InstitutionListResultServiceCall ilrsc = new InstitutionListResultServiceCall();
		InstitutionResultServiceCall irsc = new InstitutionResultServiceCall();
    	PrimaryInstitutionResultServiceCall pirc = new PrimaryInstitutionResultServiceCall();
		InstitutionListResultServiceCallBySwift ilrsswc = new InstitutionListResultServiceCallBySwift();
		
		svcMethods.put("VerifyRTN", brsc);
		svcMethods.put("VerifyWire", brsc);
		svcMethods.put("GetInstitutionsDetailsBySwift", ilrsswc);
		svcMethods.put("GetInstitutionsDetailsPrimaryFirst", ilrsc);
		svcMethods.put("GetPrimaryInstitutionDetails",pirc);
		svcMethods.put("GetInstitutionDetailsById", irsc );
		
		SpringApplication.run(App.class, args);
	}

	/**
	 * rootUri lets the calls post to relative paths such as /logon. With only the Jackson
	 * converter registered, request and response bodies are JSON.
	 */
	@Bean
	public RestTemplate restTemplate(RestTemplateBuilder builder,
			@Value("${base.service.url}") String localBaseUrl) {
		return builder
				.rootUri(localBaseUrl)
				.messageConverters(
						new HttpMessageConverter<?>[] { new MappingJackson2HttpMessageConverter() })
				.build();
	}

	 private @Value("${base.service.url}") String baseUrl;
	 private @Value("${company.id}") int companyId;
	 private @Value("${company.user.name}") String userName;
	 private @Value("${company.user.password}") String password;

	 @Bean
	 public CommandLineRunner run(RestTemplate restTemplate) throws Exception {
		return args -> {
			log.info("Begin method execution");
			System.out.println("\n\n\n");
			String[] positionalArgs = new String[0];
			// Arguments starting with -- are Spring options and are dropped. The rest keep their
			// order, so positionalArgs[0] is the method name and the callee reads its own values
			// from index 1.
			if (args != null && args.length > 0) {
				List<String> argLst = new ArrayList<>(args.length);
				for (String s : args) {
					if (s != null && !s.startsWith("--")) {
						argLst.add(s);
					}
				}
				positionalArgs = argLst.toArray(positionalArgs);
				if (positionalArgs.length == 0) {
					printHelp("Please provide a valid method!");
					return;
				}
				RtnServiceCall method = svcMethods.get(positionalArgs[0]);
				if (method == null) {
					printHelp("The provided method is not recognized!");
					return;
				}
				// A login failure ends in StopProcesingException. It is caught here so the closing
				// lines still print.
				try {
					method.call(restTemplate, this, positionalArgs[0], positionalArgs);
				} catch (StopProcesingException e) {
					// Swallow here
				}
				System.out.println("\n\n\n");
				log.info("End method execution");
			} else {
				printHelp("Please provide a valid method!");
			}
		};
	}

	protected void printHelp(String error) {
		if (error != null) {
			System.out.println(error);
		}
		StringBuilder sb = new StringBuilder(500).append("Use: ").append(appStartCommand);
		System.out.println(sb.append("<method name> <RTN> <COUNTRY> <includeHistory>").toString());
		System.out.println("\twhere <method name> can be:");
		for (String method : svcMethods.keySet()) {
			System.out.println("\t\t".concat(method));
		}
		System.out.println("\n\n\n");
	}

	@Override
	public int getCompanyId() {
		return companyId;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public String getPassword() {
		return password;
	}
	
	/**
	 * Works out the start command shown in help from where App.class was loaded. For
	 * jar:file:/apps/client.jar!/com/... the text is cut after ".jar" and then after the last
	 * slash, giving "java -jar client.jar ". Otherwise it is "java -cp <...> " plus the class
	 * name. If no loader or resource is found, the default text stays.
	 */
	private static void setAppStartCommand() {
		ClassLoader loader = App.class.getClassLoader();
		if (loader == null) {
			for (loader = ClassLoader.getSystemClassLoader(); loader != null && loader.getParent() != null; loader = loader.getParent());
		}
		//use standard format
		if (loader == null) {
			return;
		}
		String name = App.class.getCanonicalName();
		URL resource = loader.getResource(name.replace(".", "/") + ".class");
		if (resource == null) {
			return;
		}
		String resStr = resource.toString();
		String jar = null;
		if (resStr.startsWith("jar:")) {
			int jarIdx = resStr.indexOf(".jar!");
			if (jarIdx > 0) {
				resStr = resStr.substring(0, jarIdx + 4);
				jarIdx = resStr.lastIndexOf('/');
				if (jarIdx >= 0) {
					jar = resStr.substring(jarIdx + 1);
				} else {
					jar = resStr;
				}
			}
		}
		StringBuilder sb = new StringBuilder(500).append("java ");
		if (jar == null) {
			sb.append("-cp <...> ").append(name);
		} else {
			sb.append("-jar ").append(jar);
		}
		appStartCommand = sb.append(" ").toString();
	}
}
