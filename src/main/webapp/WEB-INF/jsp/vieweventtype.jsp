<html><head><title>Event types</title></head><body>
<%@ include file="header.jspf" %>
<h2>Event types</h2>
<p><a href="addeventtype.html">Add an event type</a></p>
<table border="1">
<tr><th>Event type</th><th></th></tr>
<c:forEach items="${eventTypeList}" var="t" begin="${begin}" end="${end}">
<tr><td><c:out value="${t.eventtypename}"/></td><td><a href="editeventtype.html?etid=${t.eventtypeid}">Edit</a> <a href="deleteeventtype.html?etid=${t.eventtypeid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
