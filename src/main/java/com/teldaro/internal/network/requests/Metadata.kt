package com.teldaro.internal.network.requests

/**
 * Extra data sent along with an error report.
 */
class Metadata
