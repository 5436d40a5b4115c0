<html><head><title>Edit the location</title></head><body>
<%@ include file="header.jspf" %>
<h2>Edit the location</h2>
<%@ include file="locationform.jspf" %>
</body></html>
