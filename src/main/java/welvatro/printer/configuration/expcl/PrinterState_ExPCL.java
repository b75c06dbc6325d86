/*
 * Sends the stored query over a connection and parses the printer's line-based reply into
 * registered parameters. update(connection, timeout) enters a command mode first when the query
 * starts with "AT*", clears the read buffer, writes the query and waits one second. It then reads
 * up to the footer and passes the text to the inherited update, which calls the querySettings
 * override here. Afterwards it leaves AT mode, or writes a mode-exit sequence when the query
 * contains "M006".
 */
package welvatro.printer.configuration.expcl;

import honeywell.connection.ConnectionBase;

import java.util.HashMap;

public abstract class PrinterState_ExPCL extends PrinterData_ExPCL{
	
	public void queryPrinter(ConnectionBase connection, int msTimeout) throws Exception{
		update(connection, msTimeout);
	}
	
	public void update(ConnectionBase connection, int msTimeout) throws Exception{

		if(getQuery().startsWith("AT*")){

				enterATCommandMode(connection);
		}
		// Clearing before the write keeps leftover bytes from earlier traffic out of this reply.
		connection.clearReadBuffer();
		connection.write(getQuery());	
		Thread.sleep(1000); // add delay to wait for printer to respond
		// Reads until the footer or the timeout; the parsed result replaces all earlier values.
		// The modes are left even when the read or the parse throws.
		try{
			String response = connection.read(m_QueryResponseFooter, msTimeout);
			update(response);
		}
		finally{
			if(getQuery().startsWith("AT*")){

					exitATCommandMode(connection);
			}
			
			if(getQuery().contains("M006")){
				exitMCRMode(connection);
			}
		}
	}
	
	@Override
	protected HashMap querySettings(String raw){
		HashMap results = new HashMap();
		
		if(raw.length() > 0){
			
			// Lines are split only on CRLF; an empty reply yields an empty map, so getValid
			// becomes false.
			String[] lines = raw.split("\r\n");
			
			for(int i = 0; i < lines.length; ++i){
				
				String line = lines[i];
				String key;
				
				// "*AB:12" gives key "*AB" and value "12"; a star line without a colon gets key
				// "".
				if(line.startsWith("*")){
					
					if (line.indexOf(":") >= 0)
					{
						key = line.substring(0,line.indexOf(":"));
						line = line.substring(key.length()+1);
					}
					else
					{
						key = "";
					}
				}
				else if(m_Query.contains("M006")){
					// Drops the four-character prefix and the last five characters:
					// "%/1/ABCDE12345" gives T1 = "ABCDE". A line shorter than nine characters
					// throws StringIndexOutOfBoundsException.
					if(line.startsWith("%/1/")){
						line = line.substring(4,line.length()-5);
						key = "T1";
					}
					else if(line.startsWith(";/2/")){
						line = line.substring(4,line.length()-5);
						key = "T2";
					}
					else if(line.startsWith("+/3/")){
						line = line.substring(4,line.length()-5);
						key = "T3";						
					}
					else if(line.startsWith("%E")){
						key = "";					
					}
					else {
						key = "";					
					}
				}
				else if(m_Query.charAt(0) == 22 && line.length() >= 2 && line.charAt(0) == 27)
				{
					// The line's second character becomes the key, and the text after the first
					// two characters becomes the value.
					if(line.charAt(1) == 'B' || line.charAt(1) == 'V')
					{
						key = String.format("%c",line.charAt(1));
						line = line.substring(2);
					}
					else if(line.charAt(1) == 'M')
					{
						key = String.format("%c",line.charAt(1));
						line = line.substring(2);
					}
					else if(line.charAt(1) == 'T')
					{
						key = String.format("%c",line.charAt(1));
						line = line.substring(2);
					} 
					else if(line.charAt(1) == 'P')
					{
						key = String.format("%c",line.charAt(1));
						line = line.substring(2);
					}
					else{
						key = "";
					}
				}
				// "P)" queries: "EXR..." responses map to H, responses containing '-' map to F
				else if(m_Query.contains("P)"))
				{
					if(line.startsWith("EXR") && line.length() > 9){
						key = "H";
					}
					else if(line.contains("-")){
						key = "F";
					}
					else{
						key = "";
					}
				}
				else{
					key = "";
				}
				
				
				// Only registered keys enter results, so a repeated key throws only when it is
				// registered; lines with unregistered keys are dropped.
				if(results.containsKey(key)){
					//ERROR: duplicate results....
					throw new IllegalStateException("Duplicate parameter '" + key + "' found in query '" + m_Query + "': " + raw);
				}
				else if(m_Names.containsKey(key)){
					results.put(key,new NameValue_ExPCL(key,line));
				}
			}
		}
		
		return results;
	}

	/**
	 * Waits 1.5 s, writes "///", then waits 1.5 s more; a null connection returns after the first
	 * wait. An interruption propagates unchanged through rethrow.
	 */
	private void enterATCommandMode(ConnectionBase connection){
		
		try{
		
				Thread.sleep(1500);

				if(connection == null){
						// all done
						return;
				}

				connection.write("///");
						
				Thread.sleep(1500);
		}
		catch(Throwable ex){
						throw rethrow(ex);
		}
	}

	/**
	 * Waits 250 ms on each side of the write that leaves AT mode.
	 */
	private void exitATCommandMode(ConnectionBase connection){
		
		try{
		
				if(connection == null){
						return;
				}

				Thread.sleep(250);
		
				connection.write("AT*ADDM\r");
		
				Thread.sleep(250);
		}
		catch(Throwable ex){
						throw rethrow(ex);
		}
	}
	
	/**
	 * Writes a fixed three-byte sequence without waiting, so this call needs a non-null
	 * connection.
	 */
	private void exitMCRMode(ConnectionBase connection){
		byte[] arr = new byte[3];
		arr[0] = 0x1B;
		arr[1] = 0x43;
						
		connection.write(arr,0,3);
	}

	// rethrows the original throwable unchanged, even when it is a checked exception
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
