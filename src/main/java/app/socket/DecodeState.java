/*
 * Names two stages, READ_LEN and READ_BODY, as plain constants with no fields or behavior.
 */
package app.socket;

enum DecodeState {
    READ_LEN,
    READ_BODY
}
