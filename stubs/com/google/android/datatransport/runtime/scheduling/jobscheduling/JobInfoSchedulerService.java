// Compile stand-in for a library internal that only unreachable code reaches (datatransport job service).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
