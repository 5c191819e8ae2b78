/*
 * Empty generic base class; Type is non-null, Params only consumed.
 */
package com.gartetra.powerreviews.base

abstract class UseCase<out Type, in Params> where Type: Any
