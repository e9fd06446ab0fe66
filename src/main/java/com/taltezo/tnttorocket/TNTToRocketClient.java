/*
 * Declares an empty interface with no members or behaviour.
 */
package com.taltezo.tnttorocket;

public interface TNTToRocketClient {
}
