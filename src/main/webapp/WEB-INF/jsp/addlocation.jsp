<html><head><title>Add a location</title></head><body>
<%@ include file="header.jspf" %>
<h2>Add a location</h2>
<%@ include file="locationform.jspf" %>
</body></html>
