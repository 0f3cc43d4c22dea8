/*
 * Prints, file by file, the lines of a directory's logs whose leading comma-separated timestamp
 * lies within an inclusive start–end range. Files are read in sorted pathname order, and a file
 * whose first entry is after the end time is skipped. Once a line later than the end time appears,
 * no later file is read.
 */
package selmeVel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

public class LogExtractor {
	
	public static void main(String [] args) throws IOException
	{
		
		@SuppressWarnings("unused")
		BufferedReader reader= new BufferedReader(new InputStreamReader(System.in));
		
		// Arguments are positional: start time, end time and directory come from indexes 1, 3 and
		// 5.
		String start_time = args[1];
		String end_time = args[3];
		String directoryPath=args[5];		 
		File path=new File(directoryPath);
		File[] files=path.listFiles();
		if (files==null)
			throw new IOException("Not a readable directory: "+directoryPath);
		Arrays.sort(files);
		
		
		// Both bounds must be xsd:dateTime text, or parsing throws.
		Date st = DatatypeConverter.parseDateTime(start_time).getTime();
		Date et = DatatypeConverter.parseDateTime(end_time).getTime();
		boolean end=false;	
		for (int i=0;i<files.length;i++)
		{
			if(files[i].isFile()) //this line weeds out other directories/folders
			{
			FileReader fileReader = new FileReader(files[i]);
			BufferedReader reader1 = new BufferedReader(fileReader);
			StringBuffer sb=new StringBuffer();
			String line=reader1.readLine();
			if (line == null)
			{
				reader1.close();
				continue;
			}
			String[] firstFields=line.split(",");
			Date pd=DatatypeConverter.parseDateTime(firstFields[0]).getTime();
			// only files whose first entry is not after the end time are scanned
			if ((pd.compareTo(et)>0))
			{
				reader1.close();
				continue;
			}
			if (st.compareTo(pd)<=0 && et.compareTo(pd)>=0)
			{
				sb.append(line);
				sb.append("\n");
			}
			while ((line=reader1.readLine())!=null)
			{
				String[] fields=line.split(",");
				pd=DatatypeConverter.parseDateTime(fields[0]).getTime();
				
				if (st.compareTo(pd)<=0 && et.compareTo(pd)>=0)
				{
					sb.append(line);
					sb.append("\n");
				}
				else if (et.compareTo(pd)<0)
				{
					// The current file is still finished and printed before the loop stops.
					end=true;
				}
			}
			reader1.close();
			// A file with no matching lines still prints one empty line.
			System.out.println(sb.toString());
			if (end)
				break;
			}
		}		
	}
}
