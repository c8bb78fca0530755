/*
 * Computes 64-bit FNV-1a hashes of chars, ints, doubles and strings by xoring each byte into a
 * running value and multiplying by the prime. Composite inputs nest: a string array hashes each
 * string to a long and feeds that long's eight bytes, and the varargs form does the same with each
 * array's hash. Empty input returns the offset basis.
 */
package com.renritor.model.mockdata.generator.util;

/**
 * 64-bit FNV-1a hashing; each value is fed byte by byte, lowest byte first.
 */
public class FNV1a {
    
    /**
     * Multiplying by this prime relies on long overflow wrapping modulo 2^64.
     */
    private final static long FNV_PRIME=0x100000001b3l;
    private final static long FNV_OFFSET_BASIS=0xcbf29ce484222325l;
    
    /**
     * All methods are static, so no instances are needed.
     */
    private FNV1a() {}
    
    public static long hash64(char[] data) {
        long h=FNV_OFFSET_BASIS;
        for(char datum : data) {
            h^=datum&0xff;
            h*=FNV_PRIME;
            // The char is promoted to int, so shifting by 8 yields only its high byte (0 to 255)
            // and needs no mask; 'A' (0x41) feeds 0x41 then 0x00.
            h^=datum>>>8;
            h*=FNV_PRIME;
        }
        return h;
    }
    
    public static long hash64(int[] data) {
        long h=FNV_OFFSET_BASIS;
        for(int datum : data) {
            h^=datum&0xff;
            h*=FNV_PRIME;
            h^=(datum>>>8)&0xff;
            h*=FNV_PRIME;
            h^=(datum>>>16)&0xff;
            h*=FNV_PRIME;
            // The unsigned shift leaves only the top byte, so no mask is needed.
            h^=datum>>>24;
            h*=FNV_PRIME;
        }
        return h;
    }

    public static long hash64(double[] data) {
    	long h=FNV_OFFSET_BASIS;
        for(double datum : data) {
            // Raw bits keep 0.0 and -0.0, and NaNs with different payloads, hashing differently.
            long t = Double.doubleToRawLongBits(datum);
			h^=t&0xff;
            h*=FNV_PRIME;
            h^=(t>>>8)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>16)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>24)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>32)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>40)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>48)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>56);
            h*=FNV_PRIME;
        }
        return h;
    }
    
	public static long hash64(String s) {
		return hash64(s.toCharArray());    
	}
    
    public static long hash64(String[] data) {
        long h=FNV_OFFSET_BASIS;
        for(String datum : data) {
        	long t = hash64(datum);
            h^=t&0xff;
            h*=FNV_PRIME;
            h^=(t>>>8)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>16)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>24)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>32)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>40)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>48)&0xff;
            h*=FNV_PRIME;
            h^=t>>>56;
            h*=FNV_PRIME;
        }
        return h;
    }

    /**
     * A call with a single String[] argument resolves to the non-varargs overload, so its result
     * differs from passing that array inside another array.
     */
    public static long hash64(String[] ... data) {
        long h=FNV_OFFSET_BASIS;
        for(String[] datum : data) {
        	long t = hash64(datum);
            h^=t&0xff;
            h*=FNV_PRIME;
            h^=(t>>>8)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>16)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>24)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>32)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>40)&0xff;
            h*=FNV_PRIME;
            h^=(t>>>48)&0xff;
            h*=FNV_PRIME;
            h^=t>>>56;
            h*=FNV_PRIME;
        }
        return h;
    }


}
