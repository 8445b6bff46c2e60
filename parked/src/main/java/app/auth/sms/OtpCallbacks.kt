package app.auth.sms

import i.r.m

/**
 * Adds no members beyond those inherited from m.
 */
interface OtpCallbacks: m
