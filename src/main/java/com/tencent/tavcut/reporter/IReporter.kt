package com.tencent.tavcut.reporter

import com.tencent.logger.report.IReporterFactory

/**
 * The host's reporter for the SDK's events (TavSdk.initReporter); Reporter sends each event to it.
 */
interface IReporter : IReporterFactory
