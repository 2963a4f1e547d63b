/*
 * Wraps a StringBuffer with chainable edits: appending, prepending, inserting, first-match and
 * all-match replacement, bounded searches around a marker, and removal of the line holding a
 * marker. backup copies the current text into a second buffer that reduce later restores, so
 * backup must be called before reduce. Searches return absolute indexes into the text, and delete
 * treats -1 as "not found".
 */
package com.dalrivo.util.string;

import com.dalrivo.util.common.LogUtil;

import java.io.Serializable;

public class Stringbuffer {
	
	private StringBuffer sb;
	/**
	 * Snapshot written by backup() and read by reduce(); it stays null until backup() is first
	 * called.
	 */
	private StringBuffer backup;
	/**
	 * Scratch match position shared by replace and replaceAll; it carries no meaning between
	 * calls.
	 */
	private int offset;
	
	public Stringbuffer(){
		this.sb=new StringBuffer();
	}
	
	public Stringbuffer(Serializable obj){
		this.sb=new StringBuffer(obj.toString());
	}

	public int indexOf(String str){
		return sb.indexOf(str);
	}
	
	public Stringbuffer clear(){
		this.sb.delete(0, this.sb.length());
		return this;
	}

	public Stringbuffer delete(int offsetStart, int offsetEnd) {
		// A -1 bound, as returned by the search methods on a miss, leaves the text unchanged.
		if(offsetStart==-1 || offsetEnd==-1){
			return this;
		}
		sb.delete(offsetStart, offsetEnd);		
		return this;
	}
	
	public Stringbuffer append(Serializable append){
		sb.append(append.toString());
		return this;
	}
	
	public Stringbuffer prepend(Serializable prepend){
		sb.insert(0, prepend.toString());
		return this;
	}
		
	public Stringbuffer insert(int offsetStart, String str){
		sb.insert(offsetStart, str);
		return this;
	}
	
	public Stringbuffer backup(){
		if(this.backup==null){
			this.backup=new StringBuffer();
		}
		// The snapshot is cleared before copying, so each backup overwrites the previous one.
		this.backup.delete(0, this.backup.length()).append(this.sb.toString());
		return this;
	}

	public Stringbuffer reduce(){
		// Requires a prior backup(); the backup buffer is null until then.
		this.clear().append(this.backup.toString());
		return this;
	}

	public Stringbuffer replace(String oldStr,String newStr){
		// Only the first occurrence is replaced.
		offset=sb.indexOf(oldStr);
		if(offset!=-1){
			sb.replace(offset, offset+oldStr.length(), newStr);
		}
		return this;
	}

	public Stringbuffer replace(String[] oldStr,String[] newStr){
		for(int i=0; i<oldStr.length; i++){
			// If newStr is shorter, the remaining old strings all use its last element; for
			// example, old {"a","b","c"} with new {"x"} replaces each with "x".
			if(i<newStr.length){
				this.replace(oldStr[i], newStr[i]);
			}else{
				this.replace(oldStr[i], newStr[newStr.length-1]);
			}
		}
		return this;
	}

	public Stringbuffer replaceAll(String oldStr,String newStr){
		offset=sb.indexOf(oldStr);
		while(offset!=-1){
			sb.replace(offset, offset+oldStr.length(), newStr);
			// continue after the inserted text so a replacement containing oldStr is not matched again
			offset=sb.indexOf(oldStr, offset+newStr.length());
		}
		return this;
	}

	public Stringbuffer replaceAll(String[] oldStr,String[] newStr){
		for(int i=0; i<oldStr.length; i++){
			if(i<newStr.length){
				this.replaceAll(oldStr[i], newStr[i]);
			}else{
				this.replaceAll(oldStr[i], newStr[newStr.length-1]);
			}
		}
		return this;
	}


	/**
	 * Looks for target inside the window of up to length characters right after the first
	 * occurrence of source. For example, in "id=42;name=x", searchRight("id=",5,";") checks
	 * "42;na" and returns 5. The target must fit wholly inside the window.
	 */
	public int searchRight(String source,int length,String target){
		if(this.indexOf(source)==-1){
			return -1;
		}
		
		int start=this.indexOf(source)+source.length(), end=start+length,index=-1;
		if(end>sb.length()){
			end=sb.length();
		}

		String temp=sb.substring(start,end);
		if(temp.indexOf(target)!=-1){
			index=start+temp.indexOf(target);
		}
		
		return index;
	}

	/**
	 * Looks inside the window of up to length characters ending just before source, and returns
	 * the leftmost match, not the nearest. For example, in "a,b,c=1", searchLeft("=",4,",") checks
	 * ",b,c" and returns 1, not 3.
	 */
	public int searchLeft(String source,int length,String target){
		if(this.indexOf(source)==-1){
			return -1;
		}
		
		int end=this.indexOf(source),start=end-length, index=-1;
		if(start<0){
			start=0;
		}

		String temp=sb.substring(start,end);
		if(temp.indexOf(target)!=-1){
			index=start+temp.indexOf(target);
		}
		
		return index;
	}

	public Stringbuffer deleteLine(String str) {
		// Tries each line separator in turn. Each call removes from just after the preceding
		// separator (or the start of the text) through the following one (or the end of the
		// text); a separator found on neither side of the line changes nothing.
		this.deleteLine(str, "\r\n");
		// Each call searches for str again on the text left by the previous call.
		this.deleteLine(str, "\n");
		this.deleteLine(str, "\r");
		this.deleteLine(str, "\u2028");
		return this;
	}

	private void deleteLine(String str, String separator) {
		// before is the last separator ahead of str's first occurrence, and after is the first one
		// at or after it. For example, in "a\nKEY\nb" with "\n", before is 1 and after is 5, so
		// delete(2,6) leaves "a\nb".
		int before=this.beforeSearch(str, separator), after=this.afterSearch(str, separator);
		if(before==-1 && after==-1){
			return;
		}
		this.delete(before==-1 ? 0 : before+separator.length(), after==-1 ? sb.length() : after+separator.length());
	}


	public int beforeSearch(String offsetStr, String target){
		if(sb.indexOf(offsetStr)==-1){
			return -1;
		}
		return sb.substring(0,sb.indexOf(offsetStr)).lastIndexOf(target);
	}

	public int afterSearch(String offsetStr, String target){
		if(sb.indexOf(offsetStr)==-1){
			return -1;
		}
		// The search starts at str's own position, so a separator inside str itself counts.
		return sb.indexOf(target,sb.indexOf(offsetStr));
	}
	

	@Override
	public String toString(){
		return sb.toString();
	}
	
	public static void main(String[] args){
		// Splitting on commas gives three pieces here: "28^5", "6" and "8|27^9".
		String str="28^5,6,8|27^9";
		String[] t=str.split(",");
		LogUtil.info("==>"+t.length);
	}
	
}
