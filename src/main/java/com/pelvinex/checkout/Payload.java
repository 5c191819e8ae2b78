/*
 * Models a typed value written out as JSON. wrap gives a payload with a value and a null type, and
 * withType gives one with a type and a null value. toJson puts four fields whose names, and one
 * constant, come from decode, along with the given state, the type and the value. decode runs
 * PairCipher over two chars at a time with the four static key chars and reads the result as a
 * length-prefixed string.
 */
package com.pelvinex.checkout;

import com.guard.cipher.PairCipher;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Payload {

  public static int stateA = 0;
  public static int stateB = 1;
	public Object value;


  public static char keyOne = '\uB234';
  public static char keyTwo = '\uA9A4';
  public static char keyThree = '\u5A6E';
  public static char keyFour = '\u2D91';

	public abstract String getType();

	/**
	 * Creates a payload that holds the given value and has no type.
	 */
	public static Payload wrap(Object value) {
		Payload payload = new Payload() {
			@Override
			public final String getType()
      {
          return null;
      }
    };
		payload.value = value;

    int s = stateB + 35;
    stateA = s % 128;
    if (s % 2 != 0) {
   }

		return payload;
	}

	/**
	 * Creates a payload of the given type with no value.
	 */
	public static Payload withType(final String type) {
		Payload payload = new Payload() {
			@Override
			public final String getType()
      {
          return type;
      }
    };

    // Throws when stateB + 1 is odd; stateB 1 gives 2, even, so the payload is returned.
    int s = stateB + 1;
    stateA = s % 128;
    if (s % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }

		return payload;
	}

	public final String toJson(String state)
  {
    JSONObject json = new JSONObject();
		try {
      json.put(decode("").intern(), decode("").intern());
      json.put(decode("").intern(), state);
      json.put(decode("").intern(), getType());
      json.put(decode("").intern(), value);
		} catch (JSONException e) { }

    String result = json.toString();

    stateA = stateB + 53;
    stateA %= 128;

    return result;
	}

	public static String decode(String str){


    Object strCdArray = str;
    int s = stateA + 45;
    stateB = s % 128;

    if (str != null) {
      strCdArray = str.toCharArray();
      s = stateB + 5;
      stateA = s % 128;
    }

    char [] cyph = (char[]) ((char[])strCdArray);
    char [] ret = new char[cyph.length];

    // decoded two characters at a time
    char[] keys = new char[2];
    // The extra i++ moves i forward by two per pass, so each pair is written back at the positions
    // it was read from.
    for(int i = 0; i<cyph.length; i++)
    {
      keys[0]=cyph[i];
      keys[1]=cyph[i+1];
      PairCipher.apply(keys, keyOne, keyTwo, keyThree, keyFour);
      ret[i]=keys[0];
      ret[i+1]=keys[1];
      i++;
    }


    // the first decoded character holds the length of the text that follows
    int count = ret[0];


    // The first decoded char is the length, so a value of 3 returns decoded chars 1 to 3.
    return new String(ret,1,count);
	}
}
