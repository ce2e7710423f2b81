package app.report.upload;

/**
 * Holds the RPC services used by the device report; DataReportClient is the one holder.
 */
public interface ReportHolder {
}
