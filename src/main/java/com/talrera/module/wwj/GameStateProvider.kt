/*
 * Function object that returns a new GameState on every call.
 */
package com.talrera.module.wwj

object GameStateProvider : () -> GameState {
    override fun invoke(): GameState = GameState()
}
