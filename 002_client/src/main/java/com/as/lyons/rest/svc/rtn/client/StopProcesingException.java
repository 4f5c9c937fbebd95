package com.as.lyons.rest.svc.rtn.client;

/**
 * This exception should be throw to stop the processing
 */
public class StopProcesingException extends Exception {

    /**
     * Fixed id because Exception is Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Create an instance of the exception
     */
    public StopProcesingException(){

        super();

    }

    /**
     * Create an instance of the exception
     * @param message The message associated with the exception .
     */
    public StopProcesingException(String message){

        super(message);

    }

}
