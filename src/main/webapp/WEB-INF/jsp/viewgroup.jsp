<html><head><title>Groups</title></head><body>
<%@ include file="header.jspf" %>
<h2>Groups</h2>
<%@ include file="grouplist.jspf" %>
</body></html>
